/*
 * Binds note rows with their formatted creation time and text, and supports a selection mode. In
 * that mode an image shows a selected or unselected icon from the note's flag, while a CheckBox
 * that is always GONE holds the same state; a row tap flips both. Outside the mode a tap opens
 * AddNotesActivity for a result, with the note as JSON. setShowSelect and setAllSelect only change
 * fields and note flags, so rows show the change once the caller rebinds them.
 */
package com.fenvelia.tuwen.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.fenvelia.tuwen.R;
import com.fenvelia.tuwen.database.Notes;
import com.fenvelia.tuwen.module.notes.AddNotesActivity;
import com.fenvelia.tuwen.module.notes.NotesListActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public class NotesAdatapter extends BaseQuickAdapter<Notes, BaseViewHolder> {
    Activity activity;
    /**
     * Read on every bind and on every row click, so a row's look changes once it is rebound, while
     * an existing row's click listener reads the current value at tap time.
     */
    boolean isShowSelect = false;
    boolean allSelect = false;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public NotesAdatapter(Activity activity, List<Notes> data) {
        super(R.layout.item_notes, data);
        this.activity = activity;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setAllSelect(boolean isselct) {
        for (Notes notes : getData()) {
            allSelect = isselct;
            notes.setIsslect(isselct);
        }
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, Notes notes) {
        ImageView iv_select = baseViewHolder.findView(R.id.imageview);
        // In selection mode only the icon changes between the selected and unselected image; the
        // checkbox stays hidden either way.
        if (isShowSelect) {
            if (notes.isIsslect()) {
                baseViewHolder.findView(R.id.checkbox).setVisibility(View.GONE);
                baseViewHolder.findView(R.id.imageview).setVisibility(View.VISIBLE);
                iv_select.setImageResource(R.drawable.icon_magic_warehouse_checkbox_select);
            } else {
                baseViewHolder.findView(R.id.checkbox).setVisibility(View.GONE);
                baseViewHolder.findView(R.id.imageview).setVisibility(View.VISIBLE);
                iv_select.setImageResource(R.drawable.icon_magic_warehouse_checkbox_noselect);
            }
        } else {
            // Outside selection mode neither control is visible.
            baseViewHolder.findView(R.id.checkbox).setVisibility(View.GONE);
            baseViewHolder.findView(R.id.imageview).setVisibility(View.GONE);
        }

        TextView timetext = baseViewHolder.itemView.findViewById(R.id.tv_time);
        // The hidden checkbox mirrors the note's selection, so the item click can read and flip
        // it. The recycled row's listener is dropped first, so it cannot write to its old note.
        CheckBox checkBox = baseViewHolder.itemView.findViewById(R.id.checkbox);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(notes.isIsslect());
        // Also fires when the row click calls setChecked, which keeps the note flag and icon in
        // step with the checkbox.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                notes.setIsslect(b);
                if (notes.isIsslect()) {
                    baseViewHolder.findView(R.id.checkbox).setVisibility(View.GONE);
                    iv_select.setImageResource(R.drawable.icon_magic_warehouse_checkbox_select);
                } else {
                    baseViewHolder.findView(R.id.checkbox).setVisibility(View.GONE);
                    iv_select.setImageResource(R.drawable.icon_magic_warehouse_checkbox_noselect);
                }
            }
        });
        timetext.setText(simpleDateFormat.format(notes.getCreatetime()));
        ((TextView) baseViewHolder.itemView.findViewById(R.id.tv_tvcont)).setText(notes.getCont());

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowSelect) {
                    // The state is read before flipping. setChecked then triggers the listener
                    // above, which already stores the flag and sets the icon, and the following
                    // lines assign the same values again.
                    boolean ischeck = checkBox.isChecked();
                    checkBox.setChecked(!ischeck);
                    notes.setIsslect(!ischeck);
                    if (notes.isIsslect()) {
                        baseViewHolder.findView(R.id.checkbox).setVisibility(View.GONE);
                        iv_select.setImageResource(R.drawable.icon_magic_warehouse_checkbox_select);
                    } else {
                        baseViewHolder.findView(R.id.checkbox).setVisibility(View.GONE);
                        iv_select.setImageResource(R.drawable.icon_magic_warehouse_checkbox_noselect);
                    }
                } else {
                    Intent intent = new Intent(activity, AddNotesActivity.class);
                    // The note travels as a JSON String built by Gson under the "data" key.
                    intent.putExtra("data", new Gson().toJson(notes));
                    // The result returns to the Activity passed in, under the request code that
                    // NotesListActivity's companion provides.
                    activity.startActivityForResult(intent, NotesListActivity.Companion.getREQUEST_CODE());
                }
            }
        });

    }
}
