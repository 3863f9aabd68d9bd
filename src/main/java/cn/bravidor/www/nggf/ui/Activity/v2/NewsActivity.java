/*
 * Shows a one-TextView page whose text depends on the PAGE_type extra: 0x00021311 gives 行情, and
 * any other value, including a missing extra read as 0, gives 资讯.
 */
package cn.bravidor.www.nggf.ui.Activity.v2;

import android.os.Bundle;
import android.widget.TextView;

import cn.bravidor.www.nggf.base.BaseActivity;

/**
 * 资讯（PAGE_type 0x00021310）或行情（0x00021311）
 */
public class NewsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText(getIntent().getIntExtra("PAGE_type", 0) == 0x00021311 ? "行情" : "资讯");
        setContentView(page);
    }
}
