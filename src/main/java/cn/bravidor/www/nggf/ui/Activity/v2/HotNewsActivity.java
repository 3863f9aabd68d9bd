/*
 * Placeholder hot-news page: a single TextView reading 热点, built in code, is the whole content
 * view, and no layout file is used.
 */
package cn.bravidor.www.nggf.ui.Activity.v2;

import android.os.Bundle;
import android.widget.TextView;

import cn.bravidor.www.nggf.base.BaseActivity;

/**
 * 热点
 */
public class HotNewsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText("热点");
        setContentView(page);
    }
}
