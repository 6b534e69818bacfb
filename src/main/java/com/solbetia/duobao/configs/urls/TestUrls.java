package com.solbetia.duobao.configs.urls;

/**
 * The url set of the test build: the same server setting as ReleaseUrls.
 */
public class TestUrls extends ReleaseUrls {
}
