/*
 * Holds typed references to the five named views of the dialog_deeplink layout, two action rows,
 * their labels and a title, with static entry points that inflate that layout or attach to a view
 * inflated from it. There is no model variable, so no setter or getter; the inflate overloads end
 * in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with
 * R.layout.dialog_deeplink.
 */
package com.brisato.blind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mati.fontview.FontTextView;
import com.brisato.blind.R;

import androidx.databinding.DataBindingUtil;

public abstract class DialogDeeplinkBinding extends ViewDataBinding {
    public final RelativeLayout cancelLoadingAction;
    public final FontTextView cancelLoadingActionName;
    public final RelativeLayout continueLoadingAction;
    public final FontTextView continueLoadingActionName;
    public final FontTextView errorDialogTitle;

    /**
     * Stores the views as passed; arguments are positional and three share the FontTextView type,
     * so their order must match the subclass's slot casts.
     */
    public DialogDeeplinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RelativeLayout cancelLoadingAction, FontTextView cancelLoadingActionName,
                                    RelativeLayout continueLoadingAction, FontTextView continueLoadingActionName,
                                    FontTextView errorDialogTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelLoadingAction = cancelLoadingAction;
        this.cancelLoadingActionName = cancelLoadingActionName;
        this.continueLoadingAction = continueLoadingAction;
        this.continueLoadingActionName = continueLoadingActionName;
        this.errorDialogTitle = errorDialogTitle;
    }

    /**
     * Inflates with no parent and no attachment, passing DataBindingUtil.getDefaultComponent() as the binding component.
     */
    public static DialogDeeplinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters, as in LayoutInflater.
     */
    public static DialogDeeplinkBinding inflate(LayoutInflater inflater,
                                                ViewGroup root,
                                                boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDeeplinkBinding inflate(LayoutInflater inflater,
                                                ViewGroup root,
                                                boolean attachToRoot,
                                                Object bindingComponent) {
        return ViewDataBinding.<DialogDeeplinkBinding>inflateInternal(inflater, R.layout.dialog_deeplink,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Passes a null parent and false for attachToRoot, so the returned root view is not attached
     * anywhere.
     */
    @Deprecated
    public static DialogDeeplinkBinding inflate(LayoutInflater inflater,
                                                Object bindingComponent) {
        return ViewDataBinding.<DialogDeeplinkBinding>inflateInternal(inflater,
                R.layout.dialog_deeplink, null, false, bindingComponent);
    }

    /**
     * Attaches to an existing dialog_deeplink view instead of inflating a new one.
     */
    public static DialogDeeplinkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDeeplinkBinding bind(View view,
                                             Object bindingComponent) {
        // Looks the binding up by the dialog_deeplink layout id and casts the result to this type.
        return (DialogDeeplinkBinding) bind(bindingComponent, view, R.layout.dialog_deeplink);
    }
}
