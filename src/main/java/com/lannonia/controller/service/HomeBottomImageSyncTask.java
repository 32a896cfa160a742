/*
 * Keeps the home-page bottom image directory in step with the server's image list for one image
 * type. Error code 1001 wipes the directory. A 0000 reply downloads missing images of the
 * requested type and stores the list's metadata through saveHomeBottomImageInfo. It then deletes
 * every file on disk that the reply did not keep. Exceptions are only printed, so no listener
 * hears of either outcome.
 */
package com.lannonia.controller.service;

import android.content.Context;

import com.lannonia.model.ImageUrl;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.FileUtils2;
import com.lannonia.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class HomeBottomImageSyncTask implements Runnable {
    final ImageCacheService owner;
    final Context context;
    final String param;

    HomeBottomImageSyncTask(ImageCacheService owner, Context context, String param) {
        this.owner = owner;
        this.context = context;
        this.param = param;
    }

    public void run() {
        try {
            String dirPath = FileUtils2.getDirPath(context, "/homePageBottomImage/");

            String resp = owner.httpCommonInterface.getHomeImageList(param);

            ReturnBean ret = JsonUtils.parseObject(resp, ReturnBean.class);
            // The 1001 check runs before handleErrorResponse, so that reply clears the directory
            // without reaching the error handler.
            if (ret != null && "1001".equals(ret.getErrorCode())) {
                FileUtils2.deleteDir(dirPath);
            } else if (!owner.handleErrorResponse(ret) && "0000".equals(ret.getErrorCode())) {
                List<ImageUrl> list = JsonUtils.parseArray(ret.getResult(), ImageUrl.class);

                // The listing is taken before any download starts, so the pruning below considers
                // only files that existed when the task began.
                String[] imageNames = FileUtils2.listFileNames(dirPath);
                List<String> nameList = new ArrayList<String>();

                for (int i = 0; i < list.size(); i++) {
                    final ImageUrl imageUrl = list.get(i);
                    if (imageUrl != null) {
                        String url = imageUrl.getUrl();
                        String startString = url.substring(url.lastIndexOf("/") + 1, url.length());
                        // Only images of the requested type are downloaded and kept; other files
                        // in the directory are deleted below.
                        if (param.equals(imageUrl.getImageType())) {
                            owner.trackAndDownload(nameList, startString, imageNames, dirPath, url);
                        }
                    }
                }

                // Metadata is saved for every list entry, including entries of other image types
                // that were not downloaded.
                owner.saveHomeBottomImageInfo(list);
                for (int j = 0; j < imageNames.length; j++) {
                    if (!nameList.contains(imageNames[j])) {
                        FileUtils2.deleteFile(dirPath + imageNames[j]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
