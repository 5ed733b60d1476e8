/*
 * Binds the navigation drawer header to a side-menu model and a drawer presenter. Setting either
 * value marks a dirty bit and requests a rebind. executeBindings then copies the model's strings
 * and int values into the image view and four text views. A full refresh also installs one click
 * listener on the root layout. A click forwards to whichever presenter is set at that moment, so a
 * presenter set later is used without any view update.
 */
package com.welrevel.agecalculator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class NavHeaderMainActivityBindingImpl extends NavHeaderMainActivityBinding implements com.welrevel.agecalculator.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No views are located by id alone; all six bound views are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public NavHeaderMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the bound views: the root layout at 0, tvLogin at 1, tvLoginInstruction
        // at 2, ivProfileImage at 3, tvDisplayName at 4 and tvEmail at 5. These match the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NavHeaderMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings relied on, so the views' getTag() returns null afterwards.
        this.ivProfileImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDisplayName.setTag(null);
        this.tvEmail.setTag(null);
        this.tvLogin.setTag(null);
        this.tvLoginInstruction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.welrevel.agecalculator.generated.callback.OnClickListener(this, 1);
        // Callback id 1 is created before invalidateAll so the first pass can put it on the root
        // layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 overlaps both masks tested in executeBindings, 0x5 and 0x4. The first
                // pass therefore fills every view and installs the click listener.
                mDirtyFlags = 0x4L;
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
        // Id 7 goes to the model, id 12 to the presenter, and any other id returns false. A value
        // of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            setSideMenuModel((com.welrevel.agecalculator.model.SideMenuModel) variable);
        }
        else if (12 == variableId) {
            setSideMenuPresenter((com.welrevel.agecalculator.presenter.NavigationDrawerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSideMenuModel(@Nullable com.welrevel.agecalculator.model.SideMenuModel SideMenuModel) {
        this.mSideMenuModel = SideMenuModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSideMenuPresenter(@Nullable com.welrevel.agecalculator.presenter.NavigationDrawerPresenter SideMenuPresenter) {
        this.mSideMenuPresenter = SideMenuPresenter;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings, so setting the presenter causes a pass
            // that changes no view; the click handler reads it directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter racing with this pass sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sideMenuModelDisplayNameText = null;
        com.welrevel.agecalculator.model.SideMenuModel sideMenuModel = mSideMenuModel;
        java.lang.String sideMenuModelEmailaddress = null;
        int sideMenuModelEmailValue = 0;
        int sideMenuModelLoginValue = 0;
        int sideMenuModelLoginInstructionValue = 0;
        int sideMenuModelProfileImageValue = 0;
        int sideMenuModelDisplayNameValue = 0;
        java.lang.String sideMenuModelProfilePhotoUrl = null;
        com.welrevel.agecalculator.presenter.NavigationDrawerPresenter sideMenuPresenter = mSideMenuPresenter;

        // Model reads happen on a model change (0x1) or a full refresh (0x4). With a null model
        // every int stays 0, which is View.VISIBLE, so all five views show and the texts are null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (sideMenuModel != null) {
                    // read sideMenuModel.displayNameText
                    sideMenuModelDisplayNameText = sideMenuModel.getDisplayNameText();
                    // read sideMenuModel.login
                    sideMenuModelLoginValue = sideMenuModel.getLogin();
                    // read sideMenuModel.loginInstruction
                    sideMenuModelLoginInstructionValue = sideMenuModel.getLoginInstruction();
                    // read sideMenuModel.email
                    sideMenuModelEmailValue = sideMenuModel.getEmail();
                    // read sideMenuModel.displayName
                    sideMenuModelDisplayNameValue = sideMenuModel.getDisplayName();
                    // read sideMenuModel.emailaddress
                    sideMenuModelEmailaddress = sideMenuModel.getEmailaddress();
                    // read sideMenuModel.profilePhotoUrl
                    sideMenuModelProfilePhotoUrl = sideMenuModel.getProfilePhotoUrl();
                    // read sideMenuModel.profileImage
                    sideMenuModelProfileImageValue = sideMenuModel.getProfileImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            com.welrevel.agecalculator.bindingAdapter.BindingAdaptersKt.setImageUrl(this.ivProfileImage, sideMenuModelProfilePhotoUrl);
            // The model's int values go straight to setVisibility as visibility constants. For
            // example, a getProfileImage() of View.GONE hides ivProfileImage. The photo URL is
            // handed to setImageUrl first, in the same pass.
            this.ivProfileImage.setVisibility(sideMenuModelProfileImageValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDisplayName, sideMenuModelDisplayNameText);
            this.tvDisplayName.setVisibility(sideMenuModelDisplayNameValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, sideMenuModelEmailaddress);
            this.tvEmail.setVisibility(sideMenuModelEmailValue);
            // tvLogin and tvLoginInstruction get only a visibility in this pass; no text is set on
            // them.
            this.tvLogin.setVisibility(sideMenuModelLoginValue);
            this.tvLoginInstruction.setVisibility(sideMenuModelLoginInstructionValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is set on the header root on a full refresh, so clicks on the root
            // reach _internalCallbackOnClick.
            this.rootLayout.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sideMenuPresenter != null
        boolean sideMenuPresenterJavaLangObjectNull = false;
        // sideMenuPresenter
        com.welrevel.agecalculator.presenter.NavigationDrawerPresenter sideMenuPresenter = mSideMenuPresenter;



        // There is only one callback, so sourceId is not checked. A click with no presenter set is
        // ignored.
        sideMenuPresenterJavaLangObjectNull = (sideMenuPresenter) != (null);
        if (sideMenuPresenterJavaLangObjectNull) {





            sideMenuPresenter.onNavHeaderClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sideMenuModel
        flag 1 (0x2L): sideMenuPresenter
        flag 2 (0x4L): null
    flag mapping end*/
}
