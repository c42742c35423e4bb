/*
 * Wraps one form-field component in a RecyclerView holder and forwards binds and error highlights
 * to it. The constructor picks the component class from the view type, using the same 1–5 mapping
 * as the adapter's layout choice, with NormalComponent for any other type.
 */
package com.dorlarix.weihai.component;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public class CustomerComponentHolder extends RecyclerView.ViewHolder implements Componentable {

    private AbstractCustomerComponent component;

    public CustomerComponentHolder(AppCompatActivity context, @NonNull View itemView, int viewType) {
        super(itemView);
        if (viewType == 1) {
            component = new DropdownComponent(context, itemView);
        } else if (viewType == 2) {
            component = new TimeComponent(context, itemView);
        } else if (viewType == 3) {
            component = new NumberComponent(context, itemView);
        } else if (viewType == 4) {
            component = new RadioComponent(context, itemView);
        } else if (viewType == 5) {
            component = new MultipleComponent(context, itemView);
        } else {
            component = new NormalComponent(context, itemView);
        }
    }


    @Override
    public void setComponentModel(CustomerComponentModel model) {
        if (component != null) component.setData(model);
    }

    /**
     * Called during the adapter's validation: true highlights the field as an error and false
     * clears the highlight.
     */
    public void selectInput(boolean isError){
        if (component != null) component.selectInput(isError);
    }
}
