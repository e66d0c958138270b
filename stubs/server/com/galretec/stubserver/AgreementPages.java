/*
 * Part of the stand-in API server (see StubServer): the web pages the app opens in a WebView
 * (AppConfig.privatePolicyUrl), served as text/html. The original texts are not known; the pages
 * say what they are.
 */
package com.galretec.stubserver;

final class AgreementPages {
    private AgreementPages() {
    }

    static void register(StubServer s) {
        s.page("privacy.html", page("隐私政策", "本页为应用的《隐私政策》页面（原文待补充）。"));
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }
}
