/*
 * Same click-to-dismiss guide image, but anchored on top of the highlighted area.
 */
package component;

/**
 * 引导图片，贴在高亮区域上方（用于屏幕下部的目标）
 */
public class GuideBottomImageComponent extends GuideImageComponent {

	@Override
	public int getAnchor() {
		return ANCHOR_TOP;
	}
}
