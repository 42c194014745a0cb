/*
 * Places a MaskView over the content area of an Activity or Dialog to highlight one target view,
 * with component views drawn on the mask, and later takes it away again. The package-level setters
 * must supply the configuration and components before the first show, because building the mask
 * reads both. The mask is built once and kept until dismissal. show attaches it, plays the
 * optional enter animation and then reports onShown. dismiss plays the optional exit animation,
 * detaches the mask, reports onDismiss and clears every field except useStatusBarOffset, so the
 * setters must run again before the controller is shown a second time; clicks and the back key
 * lead into dismiss when autoDismiss is set.
 */
package com.galtedor.ihulu.guide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.lang.reflect.Field;

public class GuideOverlayController
        implements View.OnClickListener, View.OnKeyListener
{

    /**
     * Read only while the mask is being built, so a change after the first show takes effect only
     * after a dismissal has cleared the mask.
     */
    private boolean useStatusBarOffset = true;
    /**
     * Null until the first show and again after reset; while it is non-null, show reuses it
     * instead of building a new one.
     */
    private MaskView maskView;
    private Configuration configuration;
    private Component[] components;
    /**
     * Told when the mask becomes visible and when it has been removed; may be null, and every call
     * site checks for that.
     */
    private GuideBuilder.OnVisibilityChangedListener listener;

    GuideOverlayController()
    {
    }

    void setConfiguration(Configuration configuration)
    {
        this.configuration = configuration;
    }

    void setComponents(Component[] components)
    {
        this.components = components;
    }

    void setOnVisibilityChangedListener(
            GuideBuilder.OnVisibilityChangedListener listener)
    {
        this.listener = listener;
    }

    /**
     * Does nothing if the mask already has a parent, so a repeated call while the guide is up
     * neither adds a second copy nor fires onShown again; a mask that exists but has been detached
     * is added back without being rebuilt.
     */
    public void show(final Activity activity)
    {
        if (maskView == null)
        {
            maskView = createMaskView(activity);
        }

        ViewGroup parent = (ViewGroup) activity
                .findViewById(android.R.id.content);

        if (maskView.getParent() == null)
        {
            parent.addView(maskView);

            // An animation id of -1 means no enter animation, and onShown fires at once; otherwise
            // onShown fires only after the enter animation has ended.
            if (configuration.enterAnimationId != -1)
            {
                Animation anim = AnimationUtils.loadAnimation(activity,
                        configuration.enterAnimationId);
                assert anim != null;
                anim.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        if (listener != null)
                        {
                            listener.onShown();
                        }
                    }
                });

                maskView.startAnimation(anim);
            }
            else
            {
                if (listener != null)
                {
                    listener.onShown();
                }
            }
        }
    }

    /**
     * Same steps as the Activity version, but the mask goes into the dialog's content frame and
     * the animation is loaded with the dialog's context.
     */
    public void show(final Dialog dialog)
    {
        if (maskView == null)
        {
            maskView = createMaskView(dialog);
        }

        ViewGroup parent = (ViewGroup) dialog
                .findViewById(android.R.id.content);

        if (maskView.getParent() == null)
        {
            parent.addView(maskView);

            if (configuration.enterAnimationId != -1)
            {
                Animation anim = AnimationUtils.loadAnimation(dialog.getContext(),
                        configuration.enterAnimationId);
                assert anim != null;
                anim.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        if (listener != null)
                        {
                            listener.onShown();
                        }
                    }
                });

                maskView.startAnimation(anim);
            }
            else
            {
                if (listener != null)
                {
                    listener.onShown();
                }
            }
        }
    }

    /**
     * Does nothing when no mask exists or it is not attached. With an exit animation the mask
     * stays in place until the animation ends and is removed from the animation callback; without
     * one, removal is immediate.
     */
    public void dismiss()
    {
        if (maskView != null)
        {
            // Held in a final local so the later animation callback can remove the mask from the
            // parent it had when dismissal began.
            final ViewGroup parent = (ViewGroup) maskView.getParent();

            if (parent != null)
            {
                if (configuration.exitAnimationId != -1)
                {
                    Context context = maskView.getContext();
                    assert context != null;

                    Animation anim = AnimationUtils.loadAnimation(context,
                            configuration.exitAnimationId);
                    assert anim != null;
                    anim.setAnimationListener(new Animation.AnimationListener()
                    {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation)
                        {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                            // Removal comes before onDismiss, and reset comes last because it
                            // nulls the listener and the mask that the earlier steps still use.
                            parent.removeView(maskView);

                            if (listener != null)
                            {
                                listener.onDismiss();
                            }

                            reset();
                        }
                    });

                    maskView.startAnimation(anim);
                }
                else
                {
                    // Same order as the animated path: detach, notify, then clear.
                    parent.removeView(maskView);

                    if (listener != null)
                    {
                        listener.onDismiss();
                    }

                    reset();
                }
            }
        }
    }

    public void setUseStatusBarOffset(boolean useStatusBarOffset)
    {
        this.useStatusBarOffset = useStatusBarOffset;
    }

    /**
     * Builds and configures the mask for an Activity; configuration and components must both be
     * set, and a null components array makes the final loop throw.
     */
    private MaskView createMaskView(Activity activity)
    {
        ViewGroup parent = (ViewGroup) activity
                .findViewById(android.R.id.content);

        MaskView view = new MaskView(activity);
        // The colour comes from a resource id in the configuration; alpha, corner, the padding
        // values, graph style and overlay flag are passed straight from the configuration.
        view.setFullingColor(activity.getResources().getColor(
                configuration.fullingColorId));
        view.setFullingAlpha(configuration.alpha);
        view.setHighTargetCorner(configuration.corner);
        view.setPadding(configuration.padding);
        view.setPaddingLeft(configuration.paddingLeft);
        view.setPaddingTop(configuration.paddingTop);
        view.setPaddingRight(configuration.paddingRight);
        view.setPaddingBottom(configuration.paddingBottom);
        view.setHighTargetGraphStyle(configuration.graphStyle);
        view.setOverlayTarget(configuration.overlayTarget);
        // Key events on the mask come back to this controller; see onKey.
        view.setOnKeyListener(this);

        // The offset is the top of the content frame in window coordinates, passed as the vertical
        // argument to GuideUtils.getViewAbsRect for every rectangle given to the mask. For
        // example, a content frame whose top is at y = 75 in the window gives an offset of 75, and
        // the status bar lookup below is skipped.
        int offset = 0;
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        offset = location[1];

        if (useStatusBarOffset)
        {
            // The status bar height is used instead only when the content frame reports a top of 0
            // and useStatusBarOffset is true.
            if (offset == 0)
            {
                // Read the status bar height from the internal dimension resource
                Class<?> c = null;
                Object obj = null;
                Field field = null;
                int x = 0;
                try
                {
                    // The static field holds a resource id, read by reflection and parsed from its
                    // string form, which getDimensionPixelSize then turns into pixels. If any step
                    // throws one of the caught exceptions, the trace is printed and offset stays
                    // 0.
                    c = Class.forName("com.android.internal.R$dimen");
                    obj = c.newInstance();
                    field = c.getField("status_bar_height");
                    x = Integer.parseInt(field.get(obj).toString());
                    offset = activity.getResources().getDimensionPixelSize(x);
                }
                catch (ClassNotFoundException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                catch (InstantiationException e)
                {
                    e.printStackTrace();
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
                catch (SecurityException e)
                {
                    e.printStackTrace();
                }
                catch (NoSuchFieldException e)
                {
                    e.printStackTrace();
                }

            }
        }

        // A view object in the configuration takes precedence over targetViewId; if neither yields
        // a view, no target rectangle is set on the mask.
        if (configuration.targetView != null)
        {
            view.setTargetRect(GuideUtils.getViewAbsRect(
                    configuration.targetView, 0, offset));
        }
        else
        {
            View targetView = activity
                    .findViewById(configuration.targetViewId);

            if (targetView != null)
            {
                view.setTargetRect(GuideUtils.getViewAbsRect(targetView, 0,
                        offset));
            }
        }

        // The fulling rectangle is optional; when fullingViewId finds no view, the mask gets none.
        View fullingView = activity.findViewById(configuration.fullingViewId);

        if (fullingView != null)
        {
            view.setFullingRect(GuideUtils.getViewAbsRect(fullingView, 0, offset));
        }

        // With outsideTouchable the mask is made non-clickable and gets no click listener, so taps
        // on it never call dismiss; otherwise taps on the mask itself go to onClick.
        if (configuration.outsideTouchable)
        {
            view.setClickable(false);
        }
        else
        {
            view.setOnClickListener(this);
        }

        // Each component is turned into a view with the Activity's layout inflater and added to
        // the mask in array order.
        for (Component component : components)
        {
            view.addView(GuideUtils.componentToView(activity
                            .getLayoutInflater(),
                    component));
        }

        return view;
    }

    /**
     * Dialog counterpart of the method above, with the same settings and offset logic; views are
     * looked up in the dialog, and components are inflated through the dialog window's layout
     * inflater.
     */
    private MaskView createMaskView(Dialog dialog)
    {
        ViewGroup parent = (ViewGroup) dialog
                .findViewById(android.R.id.content);

        MaskView view = new MaskView(dialog.getContext());
        view.setFullingColor(dialog.getContext().getResources().getColor(
                configuration.fullingColorId));
        view.setFullingAlpha(configuration.alpha);
        view.setHighTargetCorner(configuration.corner);
        view.setPadding(configuration.padding);
        view.setPaddingLeft(configuration.paddingLeft);
        view.setPaddingTop(configuration.paddingTop);
        view.setPaddingRight(configuration.paddingRight);
        view.setPaddingBottom(configuration.paddingBottom);
        view.setHighTargetGraphStyle(configuration.graphStyle);
        view.setOverlayTarget(configuration.overlayTarget);
        view.setOnKeyListener(this);

        int offset = 0;
        int[] location = new int[2];
        parent.getLocationInWindow(location);
        offset = location[1];

        if (useStatusBarOffset)
        {
            if (offset == 0)
            {
                // Read the status bar height from the internal dimension resource
                Class<?> c = null;
                Object obj = null;
                Field field = null;
                int x = 0;
                try
                {
                    c = Class.forName("com.android.internal.R$dimen");
                    obj = c.newInstance();
                    field = c.getField("status_bar_height");
                    x = Integer.parseInt(field.get(obj).toString());
                    offset = dialog.getContext().getResources().getDimensionPixelSize(x);
                }
                catch (ClassNotFoundException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                catch (InstantiationException e)
                {
                    e.printStackTrace();
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
                catch (SecurityException e)
                {
                    e.printStackTrace();
                }
                catch (NoSuchFieldException e)
                {
                    e.printStackTrace();
                }

            }
        }

        if (configuration.targetView != null)
        {
            view.setTargetRect(GuideUtils.getViewAbsRect(
                    configuration.targetView, 0, offset));
        }
        else
        {
            View targetView = dialog.findViewById(configuration.targetViewId);

            if (targetView != null)
            {
                view.setTargetRect(GuideUtils.getViewAbsRect(targetView, 0,
                        offset));
            }
        }

        View fullingView = dialog.findViewById(configuration.fullingViewId);

        if (fullingView != null)
        {
            view.setFullingRect(GuideUtils.getViewAbsRect(fullingView, 0, offset));
        }

        if (configuration.outsideTouchable)
        {
            view.setClickable(false);
        }
        else
        {
            view.setOnClickListener(this);
        }

        for (Component component : components)
        {
            view.addView(GuideUtils.componentToView(dialog
                            .getWindow()
                            .getLayoutInflater(),
                    component));
        }

        return view;
    }

    /**
     * Drops every reference so a dismissed controller holds no views. It assumes maskView is
     * non-null, which dismiss ensures before calling it; afterwards configuration and components
     * must be set again, or the next show fails while building the mask.
     */
    private void reset()
    {
        configuration = null;
        components = null;
        listener = null;
        maskView.removeAllViews();
        maskView = null;
    }

    /**
     * Consumes only the back key's ACTION_UP, and only when autoDismiss is set. Every other key
     * event returns false so normal handling continues, and so does the back key after reset has
     * cleared the configuration.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        boolean handled = false;

        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP)
        {
            if (configuration == null
                    || !configuration.autoDismiss)
            {
                handled = false;
            }
            else
            {
                dismiss();
                handled = true;
            }
        }

        return handled;
    }

    /**
     * A tap on the mask dismisses only when autoDismiss is set; the null check covers clicks that
     * arrive after reset has cleared the configuration.
     */
    @Override
    public void onClick(View v)
    {
        if (configuration != null
                && configuration.autoDismiss)
        {
            dismiss();
        }
    }
}
