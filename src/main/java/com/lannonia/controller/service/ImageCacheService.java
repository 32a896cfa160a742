/*
 * Singleton service that starts background work for push-token polling, account data fetches,
 * three image-sync flows and host validation. It also loads single images on demand. Each entry
 * point wraps a task in a Thread and hands it to the inherited executor; validateHosts uses
 * runTask instead. The tasks call back into this class's package-private notify, save and
 * trackAndDownload helpers. They share the injected network client and the addInfo section of the
 * preference store, where image metadata, the device token and host overrides are written.
 */
package com.lannonia.controller.service;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannonia.model.ImageUrl;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.FileUtils2;
import com.lannonia.util.ImageDownloader;

import db.ImageListener;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.List;

@Singleton
public class ImageCacheService extends BaseService<ImageListener> {
    /**
     * Preference store shared with every task created here. All keys written by this class and its
     * tasks live in the addInfo section.
     */
    @Inject
    RWSharedPreferences shellRW;

    @Inject
    Context context;

    /**
     * Network client that the account, image-list and host tasks read through this field.
     */
    @Inject
    HttpCommonInterface httpCommonInterface;

    /**
     * Starts polling for the push registration id. Listeners learn of it through
     * onDeviceTokenReady once PushTokenTask has stored it.
     */
    public void initPushToken(final android.content.Context context) {
        Thread initPushTokenTread = new Thread(new PushTokenTask(this, context));

        executor.execute(initPushTokenTread);
    }

    /**
     * Called by PushTokenTask after the token is saved. Null listener entries are skipped, both
     * here and in notifyDataLoaded.
     */
    final void notifyTokenReady() {
        for (ImageListener imageListener : listeners) {
            if (imageListener != null) {
                imageListener.onDeviceTokenReady();
            }
        }
    }

    /**
     * The type argument becomes the task's event, which AccountFetchTask compares against
     * HOST_CHECK_EVENT.
     */
    public void fetchAccountData(final String type, final String tag) {
        Thread fetchAccountDataTread = new Thread(new AccountFetchTask(this, type, tag));

        executor.execute(fetchAccountDataTread);
    }

    void notifyDataLoaded(ReturnBean ret, String tag) {

        for (ImageListener imageListener : listeners) {
            if (imageListener != null) {
                imageListener.onDataLoaded(ret, tag);
            }
        }
    }

    /**
     * Syncs the three start-screen directories. Results show up only on disk, in preferences and
     * in AppConstants, not through listeners.
     */
    public void syncStartImages(String imageType, final Context context) {
        final Thread thread = new Thread(new StartImageSyncTask(this, context, imageType));

        executor.execute(thread);
    }

    /**
     * Stores each entry's replace time, end time, type and file name under keys built from
     * pagination plus preDownload, e.g. pagination "first" with preDownload "0" gives
     * "imgReplaceTimefirst0". Entries that match in both parts overwrite each other, and the last
     * one wins. One try wraps the whole loop, so an entry with a null URL stops the saving of
     * every entry after it.
     */
    void saveImageInfo(List<ImageUrl> list) {
        if (list != null) {
            try {
                for (final ImageUrl imageUrl : list) {
                    if (imageUrl != null) {
                        shellRW.putString("addInfo", "imgReplaceTime" + imageUrl.getPagination()
                                + imageUrl.getPreDownload(), imageUrl.getReplaceTime());
                        shellRW.putString("addInfo", "imgEndTime" + imageUrl.getPagination()
                                + imageUrl.getPreDownload(), imageUrl.getExpireTime());
                        shellRW.putString("addInfo", "imageType" + imageUrl.getPagination()
                                + imageUrl.getPreDownload(), imageUrl.getImageType());

                        final String url = imageUrl.getUrl();
                        String startString = url.substring(url.lastIndexOf("/") + 1, url.length());
                        shellRW.putString("addInfo", "imgName" + imageUrl.getPagination()
                                + imageUrl.getPreDownload(), startString);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void syncHomeTopImages(String imageType, final Context context) {
        final Thread thread = new Thread(new HomeTopImageSyncTask(this, context, imageType));

        executor.execute(thread);
    }

    /**
     * Unlike saveImageInfo, the replace-time, end-time and name keys use pagination alone, while
     * the type key still appends preDownload. Entries with the same pagination but different
     * preDownload therefore share one name slot and one time slot, and the last one wins.
     */
    final void saveHomeImageInfo(List<ImageUrl> list) {
        if (list != null) {
            try {
                for (ImageUrl imageUrl : list) {
                    if (imageUrl != null) {
                        shellRW.putString("addInfo", "homeImgReplaceTime" + imageUrl.getPagination(), imageUrl.getReplaceTime());
                        shellRW.putString("addInfo", "homeImgEndTime" + imageUrl.getPagination(), imageUrl.getExpireTime());
                        shellRW.putString("addInfo", "homeImageType" + imageUrl.getPagination()
                                + imageUrl.getPreDownload(), imageUrl.getImageType());

                        String url = imageUrl.getUrl();
                        String startString = url.substring(url.lastIndexOf("/") + 1, url.length());
                        shellRW.putString("addInfo", "homeImgName" + imageUrl.getPagination(), startString);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds fileName to keptNames so the caller's pruning keeps it, then downloads url into dirPath
     * unless existingNames already holds a file named fileName. keptNames must be non-null and mutable.
     */
    final void trackAndDownload(List<String> keptNames, String fileName, String[] existingNames, String dirPath, String url) {
        keptNames.add(fileName);
        boolean needDownloadImage = true;
        // A null or empty listing means nothing is on disk yet, so the download always runs.
        if ((existingNames != null) && (existingNames.length > 0)) {
            for (int i = 0; i < existingNames.length; i++) {
                String name = existingNames[i];
                if ((!TextUtils.isEmpty(name)) && (name.equals(fileName))) {
                    needDownloadImage = false;
                    break;
                }
            }
        }
        if (needDownloadImage) {
            // Each download gets its own ImageDownloader bound to the target directory.
            new ImageDownloader(dirPath).download(url);
        }
    }

    final void saveHomeBottomImageInfo(List<ImageUrl> list) {
        if (list != null) {
            try {
                for (final ImageUrl imageUrl : list) {
                    if (imageUrl != null) {
                        shellRW.putString("addInfo", "homeBottomImgReplaceTime" + imageUrl.getPagination(), imageUrl.getReplaceTime());
                        shellRW.putString("addInfo", "homeBottomImgEndTime" + imageUrl.getPagination(), imageUrl.getExpireTime());

                        final String url = imageUrl.getUrl();
                        String startString = url.substring(url.lastIndexOf("/") + 1, url.length());
                        shellRW.putString("addInfo", "homeBottomImgName" + imageUrl.getPagination(), startString);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The imageType argument is both the request parameter and the filter that decides which
     * entries HomeBottomImageSyncTask downloads.
     */
    public void syncHomeBottomImages(String imageType, final Context context) {
        final Thread thread = new Thread(new HomeBottomImageSyncTask(this, context, imageType));

        executor.execute(thread);
    }

    /**
     * Shows url in imageView from the directory resolved for dirName, downloading only when
     * that file name is not already present.
     */
    public void loadImage(ImageView imageView, String dirName, String url, Context context) {
        String rootDirPath = FileUtils2.getDirPath(context, dirName);

        // The derived name is what gets compared with the files on disk, e.g. ".../x/a.png" yields
        // "a.png".
        String startString = url.substring(url.lastIndexOf("/") + 1, url.length());
        boolean needDownloadImage = true;

        String[] startImageNames = FileUtils2.listFileNames(rootDirPath);
        if ((startImageNames != null) && (startImageNames.length > 0)) {
            for (int i = 0; i < startImageNames.length; i++) {
                final String imageName = startImageNames[i];
                if ((!TextUtils.isEmpty(imageName)) && (imageName.equals(startString))) {
                    needDownloadImage = false;
                    break;
                }
                // files checked before the match are stale and removed
                FileUtils2.deleteFile(rootDirPath + startImageNames[i]);
            }
        }

        if (needDownloadImage) {
            final ImageDownloader imageDownloader = new ImageDownloader(rootDirPath);

            // Only the download path passes imageView on to a downloader.
            imageDownloader.downloadInto(imageView, url);
        }
    }

    /**
     * Unlike the other entry points, this one goes through runTask rather than the executor.
     * AccountFetchTask calls it twice, once with an empty type and once with h5.
     */
    public void validateHosts(android.content.Context context, String host, String type) {
        Thread thread = new Thread(new HostValidationTask(this, context, host, type));

        runTask(thread);
    }
}
