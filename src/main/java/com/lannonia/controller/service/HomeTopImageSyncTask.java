/*
 * Synchronizes home-page top images and birth-page top images from one server list. Code 1001
 * deletes only the home directory. A 0000 reply sends type 5 entries to the home directory and
 * type 8 entries to the birth directory, downloading names not yet on disk. It then saves metadata
 * via saveHomeImageInfo and removes home-directory files that no entry claimed.
 */
package com.lannonia.controller.service;

import android.content.Context;

import com.lannonia.model.ImageUrl;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.FileUtils2;
import com.lannonia.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class HomeTopImageSyncTask implements Runnable {
    final ImageCacheService owner;
    final Context context;
    final String param;

    HomeTopImageSyncTask(ImageCacheService owner, Context context, String param) {
        this.owner = owner;
        this.context = context;
        this.param = param;
    }

    public void run() {
        try {
            String homeDirPath = FileUtils2.getDirPath(context, "/homePageTopImage/");
            String birthDirPath = FileUtils2.getDirPath(context, "/birthPageTopImage/");

            String resp = owner.httpCommonInterface.getHomeImageList(param);
            ReturnBean ret = JsonUtils.parseObject(resp, ReturnBean.class);
            if (ret != null && "1001".equals(ret.getErrorCode())) {
                FileUtils2.deleteDir(homeDirPath);
            } else if (!owner.handleErrorResponse(ret) && "0000".equals(ret.getErrorCode())) {
                List<ImageUrl> list = JsonUtils.parseArray(ret.getResult(), ImageUrl.class);

                // Both listings are read before any download starts. trackAndDownload compares
                // each name only against the listing of the directory it writes into.
                String[] homeImageNames = FileUtils2.listFileNames(homeDirPath);
                String[] birthImageNames = FileUtils2.listFileNames(birthDirPath);

                // One kept-name list collects names from both types, and only the home directory
                // is pruned against it. A type 8 name therefore also keeps a home file that has
                // the same name.
                List<String> homeNames = new ArrayList<String>();

                for (int i = 0; i < list.size(); i++) {
                    ImageUrl imageUrl = list.get(i);
                    if (imageUrl != null) {
                        final String url = imageUrl.getUrl();
                        String startString = url.substring(url.lastIndexOf("/") + 1, url.length());
                        // Entries of any other type are skipped: they are neither downloaded nor
                        // added to homeNames, so a home file with their name is deleted below.
                        if ("5".equals(imageUrl.getImageType())) {
                            owner.trackAndDownload(homeNames, startString, homeImageNames, homeDirPath, url);
                        } else if ("8".equals(imageUrl.getImageType())) {
                            owner.trackAndDownload(homeNames, startString, birthImageNames, birthDirPath, url);
                        }
                    }
                }
                owner.saveHomeImageInfo(list);
                for (int j = 0; j < homeImageNames.length; j++) {
                    if (!homeNames.contains(homeImageNames[j])) {
                        FileUtils2.deleteFile(homeDirPath + homeImageNames[j]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
