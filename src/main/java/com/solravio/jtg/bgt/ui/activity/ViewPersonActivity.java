/*
 * Lists people for one role. start packs the role and the person list into the intent. initViews
 * shows a fixed title, the role text and a PersonListFragment built from that list, and back
 * finishes the activity.
 */
package com.solravio.jtg.bgt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solravio.jtg.bgt.R;
import com.solravio.jtg.bgt.base.BaseActivity;
import com.solravio.jtg.bgt.entity.FlowResponse;
import com.solravio.jtg.bgt.ui.fragment.PersonListFragment;

import java.util.ArrayList;
import java.util.List;

public class ViewPersonActivity extends BaseActivity {
    public static void start(Context context, String role, List<FlowResponse.Person> persons) {
        Intent intent = new Intent(context, ViewPersonActivity.class);
        intent.putExtra("role", role);
        // Copied into an ArrayList because this extra requires that type; a null list would fail
        // in this constructor.
        intent.putParcelableArrayListExtra("data", new ArrayList<>(persons));
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_person;
    }

    @Override
    protected void initViews() {
        super.initViews();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("查看人员");
        ((TextView) findViewById(R.id.role)).setText(getIntent().getStringExtra("role"));
        // Reads the list back under the same data key that start used.
        replaceFragment(R.id.fragment_container, PersonListFragment.newInstance(getIntent().getParcelableArrayListExtra("data")));
    }
}
