// Stand-in for the data binding runtime's DataBinderMapper, which no registry here serves: maps a layout id
// and its inflated root(s) to the generated binding for that layout.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** Returns the binding for layoutId over view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** As above, for a layout with several root views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** Returns the layout id for a root's tag such as "layout/name_0", or 0 when the layout is not this mapper's. */
    public abstract int getLayoutId(String tag);

    /** Returns the name of a BR variable id, or null when the id is not this mapper's. */
    public abstract String convertBrIdToString(int localId);

    /** Mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
