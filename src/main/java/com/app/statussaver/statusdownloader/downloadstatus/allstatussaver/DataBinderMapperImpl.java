/*
 * Connects two layouts to their data binding classes. A static table turns a layout resource id
 * into a local case number, and getDataBinder switches on that number and checks the root view's
 * tag before building the binding. getLayoutId goes the other way, from a tag string back to the
 * resource id. collectDependencies adds the base adapters mapper so that layouts this class does
 * not handle can be resolved there.
 */
package com.app.statussaver.statusdownloader.downloadstatus.allstatussaver;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings.SwitchItemBindingImpl;
import app.bindings.ToolbarBindingImpl;

import com.app.statussaver.statusdownloader.downloadstatus.allstatusaver.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to case 1 or 2; SparseIntArray.get returns 0 for any id not put
     * here, which getDataBinder treats as a layout it does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_all_messages, 1);
        layoutIds.put(R.layout.activity_all_users, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent engineComponent, View view, int layoutId) {
        // An unknown layout gives 0, so the method skips the switch and returns null, leaving the
        // id to other mappers.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag must name the expected layout with its "_0" suffix; a null tag throws
            // RuntimeException and a different tag throws IllegalArgumentException, so no binding
            // is built for the wrong view.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1:  {
                    if("layout/activity_all_messages_0".equals(tag)) {
                        return new ToolbarBindingImpl(engineComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_all_messages is invalid. Received: " + tag);
                }
                case 2: {
                    if("layout/activity_all_users_0".equals(tag)) {
                        return new SwitchItemBindingImpl(engineComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_all_users is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent engineComponent, View[] views, int layoutId) {
        // Neither layout has a merge root, so no binding is made from several root views.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, just as an unrecognised tag does in the default case.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_all_messages_0":
                return R.layout.activity_all_messages;
            case "layout/activity_all_users_0":
                return R.layout.activity_all_users;
            default:
                return 0;
        }
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns the name for each of the two listed ids and null for any other id.
        switch (localId) {
            case BR._all:
                return "_all";
            case BR.adapter:
                return "adapter";
            default:
                return null;
        }
    }

}
