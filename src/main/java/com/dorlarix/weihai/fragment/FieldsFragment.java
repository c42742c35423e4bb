package com.dorlarix.weihai.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.base.BaseFragment;

/**
 * A tab that lists the fields of the bean under argument "arg", one title and value per row
 * ("无" for an empty value). setArg() may come before or after the views exist.
 */
public abstract class FieldsFragment extends BaseFragment {
    private ScrollView fields_scroll;
    private LinearLayout fields_list;

    /** Titles and values in turn, from the bean, or null while there is none. */
    protected abstract String[] fields(Bundle arguments);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fields, container, false);
        fields_scroll = view.findViewById(R.id.fields_scroll);
        fields_list = view.findViewById(R.id.fields_list);
        setArg();
        return view;
    }

    public void setArg() {
        String[] fields = getArguments() == null ? null : fields(getArguments());
        if (fields_list == null || fields == null) {
            return;
        }
        fields_list.removeAllViews();
        for (int i = 0; i < fields.length; i += 2) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_visa_list, fields_list, false);
            ((TextView) row.findViewById(R.id.tv_item_title)).setText(fields[i]);
            ((TextView) row.findViewById(R.id.tv_item_detail)).setText(TextUtils.isEmpty(fields[i + 1]) ? "无" : fields[i + 1]);
            fields_list.addView(row);
        }
    }

    public void setScrollTop() {
        if (fields_scroll != null) {
            fields_scroll.scrollTo(0, 0);
        }
    }
}
