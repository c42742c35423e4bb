package com.dorlarix.weihai.component;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A number field: the text field with a decimal keyboard (customer_component_number).
 */
public class NumberComponent extends NormalComponent {

    public NumberComponent(AppCompatActivity context, View itemView) {
        super(context, itemView);
    }
}
