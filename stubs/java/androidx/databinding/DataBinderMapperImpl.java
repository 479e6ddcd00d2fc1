// Stand-in for the app-wide DataBinderMapperImpl the data binding build step would generate: merges the mappers
// of the app's modules and of everything they depend on, and asks each in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Merges the two module mappers and, recursively, their dependencies into one list, keeping each
 * mapper class only once and in the order added; each lookup asks the mappers in that order and
 * returns the first non-null or non-zero answer, else null or 0.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();
    private final Set<Class<?>> mapperClasses = new HashSet<>();

    DataBinderMapperImpl() {
        addMapper(new com.zaldarix.android.tasks.DataBinderMapperImpl());
        addMapper(new com.zaldarix.android.design.DataBinderMapperImpl());
    }

    private void addMapper(DataBinderMapper mapper) {
        if (!mapperClasses.add(mapper.getClass())) {
            return;
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(localId);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
