/*
 * Synchronizes three start-screen image directories with the server's start-image list. Error code
 * 1001 waits six seconds and then deletes all three directories. A 0000 reply sorts entries by
 * pagination (first, second or third) into their own directory, downloads names not yet on disk
 * and may record the second or third name in AppConstants. It then waits six seconds, saves
 * metadata through saveImageInfo and prunes each directory to the names the reply listed.
 * Exceptions are only printed.
 */
package com.lannonia.controller.service;

import android.content.Context;
import android.text.TextUtils;

import com.lannonia.contansts.AppConstants;
import com.lannonia.model.ImageUrl;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.FileUtils2;
import com.lannonia.util.ImageDownloader;
import com.lannonia.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

class StartImageSyncTask implements Runnable {
    final ImageCacheService owner;
    final Context context;
    final String param;

    StartImageSyncTask(ImageCacheService owner, Context context, String param) {
        this.owner = owner;
        this.context = context;
        this.param = param;
    }

    public void run() {
        try {
            // Each pagination value maps to one directory: first to startImage/first, second to
            // image, third to birthImage.
            String firstDirPath = FileUtils2.getDirPath(context, "/startImage/first/");
            String secondDirPath = FileUtils2.getDirPath(context, "/image/");
            String thirdDirPath = FileUtils2.getDirPath(context, "/birthImage/");

            String resp = owner.httpCommonInterface.getStartImageList(this.param);
            ReturnBean ret = JsonUtils.parseObject(resp, ReturnBean.class);
            // The 1001 check runs before handleErrorResponse, so that reply never reaches the
            // error handler. The six-second pause comes before the deletions.
            if (ret != null && "1001".equals(ret.getErrorCode())) {
                Thread.sleep(6000L);
                FileUtils2.deleteDir(firstDirPath);
                FileUtils2.deleteDir(secondDirPath);
                FileUtils2.deleteDir(thirdDirPath);
            } else if (!owner.handleErrorResponse(ret) && "0000".equals(ret.getErrorCode())) {
                List<ImageUrl> list = JsonUtils.parseArray(ret.getResult(), ImageUrl.class);

                // Listings are taken before any download starts. Files fetched in this run are not
                // in them and cannot be pruned below.
                String[] firstImageNames = FileUtils2.listFileNames(firstDirPath);
                String[] secondImageNames = FileUtils2.listFileNames(secondDirPath);
                String[] thirdImageNames = FileUtils2.listFileNames(thirdDirPath);

                // Names the reply claims for each directory. A file on disk survives pruning only
                // if its name appears in the matching list.
                final List<String> firstList = new ArrayList<String>();
                final List<String> secondList = new ArrayList<String>();
                final List<String> thirdList = new ArrayList<String>();

                for (int i = 0; i < list.size(); i++) {
                    final ImageUrl imageUrl = list.get(i);
                    if (imageUrl != null) {
                        final String url = imageUrl.getUrl();
                        // The file name is the URL text after the last slash, e.g.
                        // ".../start/s1.jpg" gives "s1.jpg". This is the name compared with the
                        // directory listing.
                        String startString = url.substring(url.lastIndexOf("/") + 1, url.length());
                        // Entries with any other pagination are ignored here: nothing is
                        // downloaded or kept for them, though saveImageInfo still stores their
                        // metadata.
                        if ("first".equals(imageUrl.getPagination())) {
                            firstList.add(startString);
                            // Matching is exact and case-sensitive, and empty names in the listing
                            // never match.
                            boolean needDownloadImage = true;
                            if (firstImageNames != null && firstImageNames.length > 0) {
                                for (int j = 0; j < firstImageNames.length; j++) {
                                    final String imageName = firstImageNames[j];
                                    if (!TextUtils.isEmpty(imageName) && imageName.equals(startString)) {
                                        needDownloadImage = false;
                                        break;
                                    }
                                }
                            }
                            if (needDownloadImage) {
                                // Each miss starts a download with a new ImageDownloader bound to
                                // this directory.
                                final ImageDownloader imageDownloader = new ImageDownloader(firstDirPath);

                                imageDownloader.download(url);
                            }
                        } else if ("second".equals(imageUrl.getPagination())) {
                            secondList.add(startString);
                            boolean needDownloadImage = true;
                            if (secondImageNames != null && secondImageNames.length > 0) {
                                for (int j = 0; j < secondImageNames.length; j++) {
                                    final String imageName = secondImageNames[j];
                                    if (!TextUtils.isEmpty(imageName) && imageName.equals(startString)) {
                                        needDownloadImage = false;
                                        break;
                                    }
                                }
                            }

                            if (needDownloadImage) {
                                final ImageDownloader imageDownloader = new ImageDownloader(secondDirPath);

                                imageDownloader.download(url);
                            } else if ("0".equals(imageUrl.getPreDownload())) {
                                AppConstants.secondImageName = startString;
                            }
                        } else if ("third".equals(imageUrl.getPagination())) {
                            thirdList.add(startString);
                            boolean needDownloadImage = true;
                            if (thirdImageNames != null && thirdImageNames.length > 0) {
                                for (int j = 0; j < thirdImageNames.length; j++) {
                                    final String imageName = thirdImageNames[j];
                                    if (!TextUtils.isEmpty(imageName) && imageName.equals(startString)) {
                                        needDownloadImage = false;
                                        break;
                                    }
                                }
                            }

                            if (needDownloadImage) {
                                final ImageDownloader imageDownloader = new ImageDownloader(thirdDirPath);

                                imageDownloader.download(url);
                            } else if ("0".equals(imageUrl.getPreDownload())) {
                                AppConstants.thirdImageName = startString;
                            }
                        }
                    }
                }

                // Downloads are started before this pause; metadata saving and pruning run only
                // after it.
                Thread.sleep(6000L);
                owner.saveImageInfo(list);

                // All three directories are pruned of files the server no longer lists.
                for (int i = 0; i < firstImageNames.length; i++) {
                    // E.g. if the first directory holds a.jpg and old.jpg and the reply lists only
                    // a.jpg under first, old.jpg is deleted and a.jpg stays.
                    if (!firstList.contains(firstImageNames[i])) {
                        FileUtils2.deleteFile(firstDirPath + firstImageNames[i]);
                    }
                }
                for (int i = 0; i < secondImageNames.length; i++) {
                    if (!secondList.contains(secondImageNames[i])) {
                        FileUtils2.deleteFile(secondDirPath + secondImageNames[i]);
                    }
                }
                for (int i = 0; i < thirdImageNames.length; i++) {
                    if (!thirdList.contains(thirdImageNames[i])) {
                        FileUtils2.deleteFile(thirdDirPath + thirdImageNames[i]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
