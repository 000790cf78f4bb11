/*
 * Lists panorama names and, on a tap, opens ShowOpenGL with the drawable for that row. The row
 * position indexes both arrays, which ties the shown name to the image sent.
 */
package com.garteria.artravel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garteria.artravel.R;
import com.garteria.artravel.base.BaseActivity;

/**
 * 全景列表，点击打开对应的全景图。
 */
public class OpenGLActivity extends BaseActivity {

    /**
     * names and panoramas are parallel: row i shows names[i] and opens panoramas[i], so both must
     * keep the same length and order.
     */
    private final String[] names = {"五大道全景", "海河全景"};
    private final int[] panoramas = {R.drawable.quanjing1, R.drawable.quanjing2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        initState();
        initView();
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_open_gl;
    }

    @Override
    protected void initView() {
        findViewById(R.id.opengl_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = (ListView) findViewById(R.id.opengl_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(OpenGLActivity.this, ShowOpenGL.class);
                // Sent as an int resource id under the key "360gl"; tapping row 1 sends quanjing2.
                intent.putExtra("360gl", panoramas[position]);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
