package com.selsazo.campuslist.ui.my.activity;

import com.selsazo.campuslist.ui.school2.activity.PhotoActivity2;

/**
 * 全屏看图（extras data 为图片地址列表，position 为起始位置）；与校园圈的看图页是同一个页面
 */
public class PhotoActivity extends PhotoActivity2 {
}
