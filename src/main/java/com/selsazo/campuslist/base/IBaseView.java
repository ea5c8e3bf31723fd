/*
 * Lets other code toggle a view's waiting indicator without knowing its type.
 */
package com.selsazo.campuslist.base;

public interface IBaseView {
    public void showProgress();//显示等待进度条
    public void dimissProgress();//关闭等待进度条

}
