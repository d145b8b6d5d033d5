/*
 * Holds one banner entry (link url, image url, sort key and title), read through getters, plus a
 * factory that builds fixed sample banners. Here the fields are set only by getMockedBannerList or
 * by the JSON parsing inherited from BaseModel.
 */
package com.zebra.app.data;

import com.zebra.app.http.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class Banner extends BaseModel {
    private String url;
    private String imgUrl;
    private String sort;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public static List<Banner> getMockedBannerList() {
        List<Banner> bannerList = new ArrayList<>();
        String testUrl[] = {"www.baidu.com","www.sina.com","www.sohu.com"};
        String testImg[] = {"http://www.pptbz.com/pptpic/UploadFiles_6909/201204/2012041411433867.jpg","http://www.pptbz.com/pptpic/UploadFiles_6909/201110/20111014111307895.jpg","http://pic17.nipic.com/20111013/8115374_115441161000_2.jpg"};
        String title[] = {"title1","title2","title3"};
        // The loop bound 3 must match the length of the three parallel arrays. sort is never set,
        // so it stays null in every sample entry.
        for (int i =0;i<3;i++){
            Banner banner =new Banner();
            banner.url = testUrl[i];
            banner.imgUrl = testImg[i];
            banner.title = title[i];
            bannerList.add(banner);
        }
        return bannerList;
    }
}
