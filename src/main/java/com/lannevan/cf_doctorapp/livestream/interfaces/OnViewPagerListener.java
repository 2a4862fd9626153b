package com.lannevan.cf_doctorapp.livestream.interfaces;

/**
 OnViewPagerListener       是ViewPager的事件监听
 **/


public interface OnViewPagerListener {
    /**
        初始化加载完成
     **/
    public void onInitComplete();
    /**
    释放
     参数1：是否是底部滑动的释放
     参数2：当前滚动的位置
     **/
    public void onPageRelease(boolean isNext, int position);

    /**
    选择到的位置
    参数1：当前滚动到的位置
    参数2：是否是底部
     **/
    public void onPageSelected(int position, boolean isBottom);
}
