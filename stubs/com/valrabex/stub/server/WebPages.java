/*
 * Stand-in for the web pages the app opens in its WebViews (part of the stand-in API server, see ApiServer, which
 * serves /web/... and /share/app through it): the site's share pages (web/topic/<id>.html, web/post/<id>.html,
 * web/product/<id>.html, ...), the products' item pages (web/item/<id>.html and the shops' item addresses
 * web/h5.m.taobao.com/awp/core/detail.htm?id=<item_id>, web/detail.m.tmall.com/item.htm?id=<item_id>,
 * web/item.m.jd.com/product/<item_id>.html) and the shop search (web/search.html?q=<keyword>, ?jd=<keyword>).
 *
 * Each page is computed from the request and the data, and carries what the app's page scripts read:
 * - the share metas that BrowserActivity's meta script hands back as [{name, content}], named after the share info's
 *   fields: enable, title, content, picUrl, channels (a JSON list); the app takes the page's address as the link;
 * - on an item page, its shop's markup from which the goods page script (config/LauncherConfig) reads the price and
 *   the first picture (the script knows a shop by its item address);
 * - a search page links each product whose title holds the keyword to its item page in the searched shop.
 */
package com.valrabex.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class WebPages {

    /** the shops' item addresses by platform (1 taobao, 2 tmall, 3 jd): the item id follows (jd's before ".html") */
    static final String[] SHOP_ITEMS = {"", "h5.m.taobao.com/awp/core/detail.htm?id=", "detail.m.tmall.com/item.htm?id=",
            "item.m.jd.com/product/"};
    static final String CHANNELS = "[{\"type\":\"weixin_friends\",\"name\":\"微信好友\"},{\"type\":\"weixin\",\"name\":\"朋友圈\"},"
            + "{\"type\":\"weibo\",\"name\":\"新浪微博\"},{\"type\":\"qq_friends\",\"name\":\"QQ好友\"},"
            + "{\"type\":\"qq_space\",\"name\":\"QQ空间\"}]";
    private static final Pattern OBJECT = Pattern.compile("(topic|post|product|item)/([^/]+)\\.html");
    private static final Map<String, String> LISTS = Map.of("topic", "topics", "post", "posts", "product", "products",
            "item", "products");

    final Store s;

    WebPages(Store s) {
        this.s = s;
    }

    /** the page for a request path ("/web/topic/2001.html") and its raw query (or null) */
    String page(String path, String query) throws IOException {
        String name = path.substring(path.indexOf('/', 1) + 1);
        Req q = new Req("GET", path, s);
        if (query != null) ApiServer.parseForm(query, q);
        String address = query == null ? name : name + "?" + query;
        for (int shop = 1; shop < SHOP_ITEMS.length; shop++) {
            JSONObject p = !address.startsWith(SHOP_ITEMS[shop]) ? null
                    : s.find("products", "item_id", address.substring(SHOP_ITEMS[shop].length()).split("[&.]")[0]);
            if (p != null) return itemPage(p, shop);
        }
        if ("search.html".equals(name)) {
            return q.params.containsKey("jd") ? searchPage(q.p("jd"), 3) : searchPage(q.p("q"), 1);
        }
        Matcher m = OBJECT.matcher(name);
        JSONObject o = m.matches() ? s.find(LISTS.get(m.group(1)), "id", m.group(2)) : null;
        if (o == null) return html(path, "", "", "");
        if ("topic".equals(m.group(1))) return html(o.getString("title"), o.getString("desc"), o.getString("pic"), "");
        if ("post".equals(m.group(1))) {
            JSONArray pics = o.getJSONArray("pics");
            return html(o.getString("content"), o.getString("content"),
                    pics == null || pics.isEmpty() ? "" : pics.getJSONObject(0).getString("url"), "");
        }
        return itemPage(o, o.getIntValue("platform"));
    }

    private String itemPage(JSONObject p, int shop) {
        String price = esc(p.getString("price"));
        String img = "<img src=\"" + esc(p.getString("pic")) + "\">";
        String markup;
        if (shop == 2) {
            markup = "<div id=\"s-price\"><span class=\"mui-price-integer\">" + price + "</span></div><div class=\"scroller\">" + img + "</div>";
        } else if (shop == 3) {
            markup = "<div id=\"price\">¥" + price + "</div><div id=\"imgSlider\">" + img + "</div>";
        } else {
            markup = "<div id=\"item-price-line\"><span class=\"orange\">¥" + price + "</span></div><div class=\"dt-slider\">" + img + "</div>";
        }
        return html(p.getString("title"), p.getString("desc"), p.getString("pic"), markup);
    }

    private String searchPage(String keyword, int shop) {
        StringBuilder list = new StringBuilder("<ul>");
        for (JSONObject p : s.list("products")) {
            if (keyword.isEmpty() || !p.getString("title").contains(keyword)) continue;
            String link = s.baseUrl + "web/" + SHOP_ITEMS[shop] + p.getString("item_id") + (shop == 3 ? ".html" : "");
            list.append("<li><a href=\"").append(esc(link)).append("\">").append(esc(p.getString("title"))).append("</a></li>");
        }
        return html(keyword + " - 搜索", "", "", list.append("</ul>").toString());
    }

    private static String html(String title, String desc, String pic, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title>"
                + meta("enable", "true") + meta("title", title) + meta("content", desc) + meta("picUrl", pic)
                + meta("channels", CHANNELS) + "</head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String meta(String name, String content) {
        return "<meta name=\"" + name + "\" content=\"" + esc(content) + "\">";
    }

    private static String esc(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
