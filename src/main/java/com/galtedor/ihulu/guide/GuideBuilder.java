/*
 * Collects settings through chained setters into one Configuration and a list of components;
 * createGuide then hands both, with the visibility listener, to a new GuideOverlayController. Each
 * setter writes one field and returns the builder, so their order does not matter.
 */
package com.galtedor.ihulu.guide;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导遮罩的构造器：高亮 targetView，在旁边放上各个 Component
 */
public class GuideBuilder
{

    public interface OnVisibilityChangedListener
    {
        void onShown();

        void onDismiss();
    }

    /**
     * createGuide passes this same instance to every controller it builds.
     */
    private final Configuration configuration = new Configuration();
    /**
     * Kept in the order added; createGuide passes that order on.
     */
    private final List<Component> components = new ArrayList<>();
    private OnVisibilityChangedListener listener;

    public GuideBuilder setTargetView(View v)
    {
        configuration.targetView = v;
        return this;
    }

    /** 遮罩透明度 0-255 */
    public GuideBuilder setAlpha(int alpha)
    {
        configuration.alpha = alpha;
        return this;
    }

    /** 高亮区域比 targetView 向外扩的距离 (px) */
    public GuideBuilder setHighTargetPadding(int padding)
    {
        configuration.padding = padding;
        return this;
    }

    /** 高亮区域的圆角 (px) */
    public GuideBuilder setHighTargetCorner(int corner)
    {
        configuration.corner = corner;
        return this;
    }

    /** true：遮罩也盖住 targetView，不留高亮 */
    public GuideBuilder setOverlayTarget(boolean b)
    {
        configuration.overlayTarget = b;
        return this;
    }

    /** true：遮罩不拦截触摸，点击落到下面的界面 */
    public GuideBuilder setOutsideTouchable(boolean b)
    {
        configuration.outsideTouchable = b;
        return this;
    }

    /** true：点击遮罩或返回键时关闭 */
    public GuideBuilder setAutoDismiss(boolean b)
    {
        configuration.autoDismiss = b;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(
            OnVisibilityChangedListener l)
    {
        listener = l;
        return this;
    }

    public GuideBuilder addComponent(Component c)
    {
        components.add(c);
        return this;
    }

    public GuideOverlayController createGuide()
    {
        // A new controller on each call; the listener passed on is null if none was set.
        GuideOverlayController guide = new GuideOverlayController();
        guide.setConfiguration(configuration);
        // toArray copies the list, so components added after this call do not reach a guide
        // already built.
        guide.setComponents(components.toArray(new Component[0]));
        guide.setOnVisibilityChangedListener(listener);
        return guide;
    }
}
