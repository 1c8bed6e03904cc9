/*
 * Builds the home_layout_tile binding from an inflated view tree and keeps the included drawer
 * binding in step with it. A static table maps view ids and the include to slots of a 29-entry
 * array. mapBindings fills that array, and the private constructor casts each slot into the
 * matching parent field, links the drawer binding, tags the root and schedules a first pass. No
 * variables are bound, so mDirtyFlags only records a full invalidation or a change reported for
 * the included binding. executeBindings just clears the flags and runs the drawer binding's
 * pending work.
 */
package com.renbera.general.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HomeLayoutTileBindingImpl extends HomeLayoutTileBinding {

    /**
     * Describes the include: inside the view at slot 0, the layout tagged nav_drawer_content is
     * bound into slot 1 as its own binding object. That is why slot 1 is cast to
     * NavDrawerContentBinding.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 must equal the array size passed to mapBindings below and must cover every slot used,
        // 0 through 28.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"nav_drawer_content"},
            new int[] {1},
            new int[] {com.renbera.general.R.layout.nav_drawer_content});
        // Maps each view id to its slot index for views looked up by id. Slot 0 (the drawer) and
        // slot 1 (the include) are not in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renbera.general.R.id.home_layout_main_view, 2);
        sViewsWithIds.put(com.renbera.general.R.id.header_container, 3);
        sViewsWithIds.put(com.renbera.general.R.id.header_left_items_container, 4);
        sViewsWithIds.put(com.renbera.general.R.id.back_button, 5);
        sViewsWithIds.put(com.renbera.general.R.id.screenshots_button_container, 6);
        sViewsWithIds.put(com.renbera.general.R.id.screenshots_splash_screen_button, 7);
        sViewsWithIds.put(com.renbera.general.R.id.screenshots_inbox_screen_button, 8);
        sViewsWithIds.put(com.renbera.general.R.id.header_middle_items_container, 9);
        sViewsWithIds.put(com.renbera.general.R.id.header_image, 10);
        sViewsWithIds.put(com.renbera.general.R.id.feature_title, 11);
        sViewsWithIds.put(com.renbera.general.R.id.header_right_items_container, 12);
        sViewsWithIds.put(com.renbera.general.R.id.nav_button_container, 13);
        sViewsWithIds.put(com.renbera.general.R.id.navigation_button, 14);
        sViewsWithIds.put(com.renbera.general.R.id.unread_message_icon, 15);
        sViewsWithIds.put(com.renbera.general.R.id.compose_tools_button_container, 16);
        sViewsWithIds.put(com.renbera.general.R.id.filter_button_container, 17);
        sViewsWithIds.put(com.renbera.general.R.id.filter_button, 18);
        sViewsWithIds.put(com.renbera.general.R.id.add_calendar_button_container, 19);
        sViewsWithIds.put(com.renbera.general.R.id.add_calendar_button, 20);
        sViewsWithIds.put(com.renbera.general.R.id.search_button_container, 21);
        sViewsWithIds.put(com.renbera.general.R.id.search_button, 22);
        sViewsWithIds.put(com.renbera.general.R.id.collapsing_feature_image_layout, 23);
        sViewsWithIds.put(com.renbera.general.R.id.feature_image_appbar, 24);
        sViewsWithIds.put(com.renbera.general.R.id.toolbar_layout, 25);
        sViewsWithIds.put(com.renbera.general.R.id.feature_image, 26);
        sViewsWithIds.put(com.renbera.general.R.id.nav_host_fragment, 27);
        sViewsWithIds.put(com.renbera.general.R.id.compose_view, 28);
    }

    /**
     * mapBindings walks root once and returns the 29 slots, each holding the view or included
     * binding assigned to it, before the private constructor runs.
     */
    public HomeLayoutTileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot paired with that field's view id. For example, the first argument,
     * addCalendarButton, reads slot 20, which add_calendar_button is mapped to. The 1 is the local
     * field count, and navigationContent uses it as local field 0.
     */
    private HomeLayoutTileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[23]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (androidx.compose.ui.platform.ComposeView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (com.google.android.material.appbar.AppBarLayout) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.fragment.app.FragmentContainerView) bindings[27]
            , (android.widget.ImageButton) bindings[14]
            , (com.renbera.general.databinding.NavDrawerContentBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[25]
            , (android.widget.ImageView) bindings[15]
            );
        // Links the drawer binding to this one, so a rebind the drawer requests is routed through
        // this binding.
        setContainedBinding(this.navigationContent);
        // Clears the plain tag on the drawer. setRootTag then records this binding on root, so
        // DataBindingUtil.getBinding can return it for that view.
        this.navigationDrawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them: only bit 1, the flag
                // invalidateAll owns, stays set, and 0x2 is nonzero, so the next pass runs.
                mDirtyFlags = 0x2L;
        }
        // The drawer binding is invalidated as well, because this binding has no expressions of
        // its own and the refresh must reach the drawer's views.
        navigationContent.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are nonzero or if the drawer binding has
     * pending work, so a caller sees both as one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the drawer binding observes the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        navigationContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, navigationContent, exists (the count passed above is 1). Any other
        // id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationContent((com.renbera.general.databinding.NavDrawerContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 and returns true, which makes ViewDataBinding request a rebind. Any other field
     * id leaves the flags alone and returns false.
     */
    private boolean onChangeNavigationContent(com.renbera.general.databinding.NavDrawerContentBinding NavigationContent, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock first, so a change reported during this pass sets them
        // again for a later pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the drawer binding's pending bindings within this same pass.
        executeBindingsOn(navigationContent);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // no variable is bound here; every id is reported as handled
        return true;
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationContent
        flag 1 (0x2L): null
    flag mapping end*/
}
