/*
 * Declares typed references to the messaging row's icon, pellet, pellet mask, container and title,
 * plus the messagingItem variable, for a layout driven by data binding. The static bind and
 * inflate methods pass the row layout id to the library and cast the result to this type. They use
 * the default component unless one is given through the deprecated overloads. Subclasses implement
 * setMessagingItem, and getMessagingItem returns the mMessagingItem field.
 */
package app.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.ocd.R;

import app.ui.components.menu.MessagingItem;

public abstract class MessagingItemBinding extends ViewDataBinding {

    public final ImageView ivIcon;

    public final AppCompatImageView ivPellet;

    public final AppCompatImageView ivPelletMask;

    public final ConstraintLayout lMessagingItem;

    public final TextView tvTitle;

    /**
     * The item shown by this row; it stays null until one is supplied.
     */
    public MessagingItem mMessagingItem;

    /**
     * The view references are fixed at construction; localFieldCount is the number of observable
     * slots the subclass tracks.
     */
    public MessagingItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivIcon, AppCompatImageView ivPellet, AppCompatImageView ivPelletMask, ConstraintLayout lMessagingItem, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivPellet = ivPellet;
        this.ivPelletMask = ivPelletMask;
        this.lMessagingItem = lMessagingItem;
        this.tvTitle = tvTitle;
    }

    public abstract void setMessagingItem(MessagingItem messagingItem);

    public static MessagingItemBinding bind(View view) {
        return MessagingItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessagingItemBinding bind(View view, Object bindingComponent) {
        // The view must come from the row layout for the cast to this type to hold.
        return (MessagingItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.messaging_item);
    }

    public static MessagingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return MessagingItemBinding.inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessagingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent false, viewGroup only supplies layout parameters and the caller adds
        // the row itself.
        return (MessagingItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.messaging_item, viewGroup, attachToParent, bindingComponent);
    }

    public static MessagingItemBinding inflate(LayoutInflater layoutInflater) {
        return MessagingItemBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessagingItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflated with no parent, so the row gets no layout parameters from a container.
        return (MessagingItemBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.messaging_item, null, false, bindingComponent);
    }

    public MessagingItem getMessagingItem() {
        return this.mMessagingItem;
    }
}
