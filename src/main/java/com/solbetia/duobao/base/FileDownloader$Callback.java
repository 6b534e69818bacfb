package com.solbetia.duobao.base;

public interface FileDownloader$Callback {
        void onSuccess(String filePath);

        void onFailure();

        void onStart(Object... objects);

        /**
         * 每次读取数据后调用一次
         * @param fileLength 文件总长度
         * @param total 当前已下载部分长度
         */
        void onProgress(long fileLength, long total);

        /**
         * 下载百分比增加时调用
         * @param progress 当前总进度
         * @param fileLength 文件总长度
         * @param total 当前已下载部分长度
         */
        void onPercentProgress(long progress, long fileLength, long total);
    }
