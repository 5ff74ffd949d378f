package app.about.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewVisibilityKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ThirdPartyLibrariesBinding extends ThirdPartyLibraryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1 marks every input dirty until invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1L;

    public ThirdPartyLibrariesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 5 views under the single root, and the private constructor casts them
        // by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ThirdPartyLibrariesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.lThirdPartyLibraries.setTag(null);
        this.tvLibraryCopyright.setTag(null);
        this.tvLibraryGithub.setTag(null);
        this.tvLibraryLicense.setTag(null);
        this.tvLibraryName.setTag(null);
        setRootTag(root);
        // Bit 2 lies inside mask 0x3, so the first pass fills the views even before setLibrary is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
        // The id matches the one setLibrary passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (42 == variableId) {
            setLibrary((oss.licenses.Library) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLibrary(@Nullable oss.licenses.Library Library) {
        // The field is stored before the dirty bit is set, so the next pass reads this library.
        this.mLibrary = Library;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting the bits in one locked step keeps any setLibrary call made
            // during this pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oss.licenses.Library library = mLibrary;

        boolean libraryCopyrightIsEmptyLibraryCopyrightBooleanFalse = false;
        java.lang.String libraryCopyright = null;
        java.lang.String librarylicenseLicenseName = null;
        oss.licenses.License library$license = null;
        java.lang.String libraryGithubLink = null;
        java.lang.String libraryName = null;

        // Example: after setLibrary, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so the fields are read.
        // After invalidateAll, dirtyFlags is 0x2 and 0x2 & 0x3 = 2, which also reads them.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is read only when the library exists, so a null library leaves its
                // locals null.
                if (library != null) {
                    // read library.copyright
                    libraryCopyright = library.getCopyright();
                    // read library.githubLink
                    libraryGithubLink = library.getGithubLink();
                    // read library.license
                    library$license = library.getLicense();
                    // read library.name
                    libraryName = library.getName();
                }


                // read library.copyright == null || library.copyright.isEmpty() ? false : true
                libraryCopyrightIsEmptyLibraryCopyrightBooleanFalse = (libraryCopyright) != (null) && !libraryCopyright.isEmpty();


                // A library with no license leaves the license text null.
                if (library$license != null) {
                    // read library.license.licenseName
                    librarylicenseLicenseName = library$license.getLicenseName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvLibraryCopyright, libraryCopyright);
            ViewVisibilityKt.setVisible(this.tvLibraryCopyright, libraryCopyrightIsEmptyLibraryCopyrightBooleanFalse);
            TextViewBindingAdapter.setText(this.tvLibraryGithub, libraryGithubLink);
            TextViewBindingAdapter.setText(this.tvLibraryLicense, librarylicenseLicenseName);
            TextViewBindingAdapter.setText(this.tvLibraryName, libraryName);
        }
    }
}
