/*
 * Finds the binding class for a layout by building its class name, then creates it through
 * reflection.
 */
package androidx.databinding;

import android.view.View;

/**
 * Maps a layout to its binding, as the mapper that the data binding compiler generates does: layout
 * item_rv_cover_style is bound by flc.ast.databinding.ItemRvCoverStyleBindingImpl.
 */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        StringBuilder name = new StringBuilder("flc.ast.databinding.");
        // Each underscore-separated part of the layout's entry name gets its first letter
        // upper-cased, so dialog_delete_style becomes DialogDeleteStyle before the suffix is
        // added.
        for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(name.append("BindingImpl").toString())
                .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            // Covers a missing class, a missing constructor and a constructor that throws; name
            // already ends in BindingImpl at this point.
            throw new IllegalArgumentException("No binding for layout " + name, e);
        }
    }
}
