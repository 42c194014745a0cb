/*
 * Supplies a guide overlay with a plain image view. getView builds the view from the resource
 * stored at that moment. The click reads guide only when it happens, so a setGuide made after
 * getView still takes effect.
 */
package component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.galtedor.ihulu.guide.Component;
import com.galtedor.ihulu.guide.GuideOverlayController;

/**
 * 引导图片，贴在高亮区域下方；设置了 guide 时点击图片关闭引导
 */
public class GuideImageComponent implements Component {
	private int imageResource;
	private GuideOverlayController guide;

	public void setImageResource(int resId) {
		imageResource = resId;
	}

	public void setGuide(GuideOverlayController guide) {
		this.guide = guide;
	}

	@Override
	public View getView(LayoutInflater inflater) {
		ImageView iv = new ImageView(inflater.getContext());
		iv.setImageResource(imageResource);
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (guide != null) {
					guide.dismiss();
				}
			}
		});
		return iv;
	}

	@Override
	public int getAnchor() {
		return ANCHOR_BOTTOM;
	}
}
