package com.garteria.artravel.activity;

/**
 * 常用功能：与关于我们同样的标题页，标题取自清单。
 */
public class FunctionActivity extends ForWeActivity {
}
