/*
 * Builds a centered dialog for entering a room's name, room count, bed count and type, and copies
 * each field into a RoomBean as the user edits it. The text watchers and the radio group write
 * straight into the shared room field. So the bean handed to the confirm listener already holds
 * the latest input, and nothing is read back from the views on click. setRoom swaps in an existing
 * bean and fills the name and type views. setAddMode switches the title and which input rows are
 * shown.
 */
package com.solravio.jtg.bgt.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.entity.RoomBean;
import com.solravio.jtg.bgt.helper.ParseUtils;

import style.DialogStyle;

import cn.calririo.BaseDialog;

public class AddRoomDialog {

    public static class AddRoomBuilder extends BaseDialog.BaseBuilder<AddRoomBuilder> {
        /**
         * Starts as a fresh bean and is replaced outright by setRoom, after which every listener
         * writes into the caller's bean instead.
         */
        RoomBean room = new RoomBean();
        /**
         * Set only through setAddMode, which also changes the title and which rows are visible.
         */
        boolean addMode;
        OnRoomConfirmListener confirmListener;

        public AddRoomBuilder(Context context) {
            super(context);
            setContentView(R.layout.dialog_add_room_layout);
            setDialogStyle(DialogStyle.CENTER);
            setGravity(Gravity.CENTER);
            setDimAmount(0.6f);
            setWidth((int) (QMUIDisplayHelper.getScreenWidth(context) * 0.8));
            // The preset count of 4 holds until room_num is edited; from then on the watcher below
            // decides the value, with its own fallback of 1.
            room.setDormNum(4);
            ((EditText) findViewById(R.id.name)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimmed on every edit, so "  A1 " is stored as "A1", and an emptied field
                    // stores an empty string.
                    room.setDormName(s.toString().trim());
                }
            });
            ((EditText) findViewById(R.id.room_num)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is trimmed and then parsed with 1 as the fallback argument, so " 3
                    // " is stored as 3.
                    room.setDormNum(ParseUtils.parseIntOrDefault(s.toString().trim(), 1));
                }
            });
            ((EditText) findViewById(R.id.bed_num)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Parsed the same way as room_num but with 4 as the fallback; the constructor
                    // presets no bed count, so the bean's value changes only once this field is
                    // edited.
                    room.setDormBedNum(ParseUtils.parseIntOrDefault(s.toString().trim(), 4));
                }
            });
            ((RadioGroup) findViewById(R.id.room_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any checked id other than rb_normal, including -1 when the group is cleared,
                    // maps to type 2.
                    room.setDormType(checkedId == R.id.rb_normal ? 1 : 2);
                }
            });

            findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClicked);
            findViewById(R.id.tv_ensure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (confirmListener != null) {
                        // Passes the builder itself so the listener can dismiss or inspect it; the
                        // dialog stays open here.
                        confirmListener.onConfirm(AddRoomBuilder.this, room);
                    }
                }
            });
            ((RadioGroup) findViewById(R.id.room_type)).check(R.id.rb_normal);
        }

        private void onCancelClicked(View view) {
            dismiss();
        }

        /**
         * Replaces the bean rather than copying into it, then syncs the name view and radio group.
         * The check call fires the change listener, which writes the type back into this same
         * bean, turning any type other than 1 into 2. Room and bed counts are not pushed into
         * their views.
         */
        public AddRoomBuilder setRoom(RoomBean room) {
            this.room = room;
            ((TextView) findViewById(R.id.name)).setText(room.getDormName());
            int type = room.getDormType();
            ((RadioGroup) findViewById(R.id.room_type)).check(type == 1 ? R.id.rb_normal : R.id.rb_family);
            return this;
        }

        public AddRoomBuilder setOnRoomConfirmListener(OnRoomConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /**
         * In add mode the name row is hidden and the bed row shown, and in edit mode the reverse,
         * so the bed count can be typed only when adding.
         */
        public AddRoomBuilder setAddMode(boolean addMode) {
            this.addMode = addMode;
            ((TextView) findViewById(R.id.title)).setText(addMode ? "添加宿舍" : "修改宿舍");
            findViewById(R.id.name_container).setVisibility(addMode ? View.GONE : View.VISIBLE);
            findViewById(R.id.bed_container).setVisibility(addMode ? View.VISIBLE : View.GONE);
            return this;
        }

        public interface OnRoomConfirmListener {
            void onConfirm(AddRoomBuilder addRoomBuilder, RoomBean roomBean);
        }
    }
}
