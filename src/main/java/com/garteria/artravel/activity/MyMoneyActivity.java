package com.garteria.artravel.activity;

/**
 * 我的钱包：与关于我们同样的标题页，标题取自清单。
 */
public class MyMoneyActivity extends ForWeActivity {
}
