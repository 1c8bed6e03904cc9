/*
 * Binds one ConfigUrl to a URL list row by showing its title in a text view. setUrl stores the
 * object, sets bit 0 of mDirtyFlags and asks for a rebind. executeBindings then copies and clears
 * the flags. When bit 0 or bit 1 (the bit invalidateAll sets) is on, it writes the title into
 * urlListItemURLTitle.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbera.general.R;

public class UrlListItemBindingImpl extends UrlListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image and the arrow are found by id, in slots 2 and 3. Slot 0 is the root
        // container, and slot 1 is the title view driven by the url variable.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.url_list_item_image, 2);
        sViewsWithIds.put(R.id.arrow_indicator, 3);
    }

    public UrlListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UrlListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, so nothing is observed, which is why onFieldChange below always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.urlListItemContainer.setTag(null);
        this.urlListItemURLTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id of the "url" variable
        if (28 == variableId) {
            setUrl((com.renbera.general.appsetup.models.ConfigUrl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable com.renbera.general.appsetup.models.ConfigUrl Url) {
        // No observer is registered on the object. A change inside it therefore shows only after
        // setUrl is called again or the binding is invalidated.
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and then cleared under the lock, so a setUrl that arrives mid-pass
        // marks a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renbera.general.appsetup.models.ConfigUrl url = mUrl;
        java.lang.String urlTitle = null;

        // Mask 0x3 tests bit 0 or bit 1. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the title is rewritten even with no new url. When url is null, the view is given a
        // null title.
        if ((dirtyFlags & 0x3L) != 0) {
                if (url != null) {
                    // read url.title
                    urlTitle = url.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urlListItemURLTitle, urlTitle);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): null
    flag mapping end*/
}
