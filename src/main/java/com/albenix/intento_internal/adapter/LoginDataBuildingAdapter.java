/*
 * ArrayAdapter that shows LoginDetails records as LoginDataItemView rows, reusing recycled rows
 * and refilling each with the record at its position.
 */
package com.albenix.intento_internal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.albenix.intento_internal.model.entity.smartCity.LoginDetails;
import com.albenix.intento_internal.ui.view.LoginDataItemView;

import java.util.List;

public class LoginDataBuildingAdapter extends ArrayAdapter<LoginDetails> {

    public LoginDataBuildingAdapter(Context context, List<LoginDetails> loginDetailsList) {
        // Resource id 0 is passed because getView builds its own rows instead of letting
        // ArrayAdapter inflate one.
        super(context, 0, loginDetailsList);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LoginDataItemView itemView = (LoginDataItemView) convertView;

        // Only a null convertView is inflated fresh; a recycled view is cast as a
        // LoginDataItemView.
        if (itemView == null) {
            itemView = LoginDataItemView.inflate(parent);
        }

        LoginDetails loginDetails = getItem(position);
        itemView.setItem(loginDetails);
        return itemView;
    }
}
