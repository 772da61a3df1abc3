/*
 * Stand-in for the shop's API server: the actions of content, web pages, share, images.
 * Content: the content home (columns, banners, post cards), a column's page, message badge, favourites; community
 * posts' comments and likes, a person's page; experts and their articles; pet knowledge; endorsements; the content
 * video detail with its comments, likes and favourites. Images: the upload action that the app's upload code
 * (XHttpUtils.UploadFile) calls, which keeps the file for its address, and the upload configuration. Share: the
 * share-for-red-envelope content of a goods and its code.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class ContentActions {

    private ContentActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();
        server.on("/content/opgc/Index.html", "", request -> contentPage(store, request));
        server.on("/content/opgc/Index.html", "GetMsg", request -> {
            JSONObject user = request.user();
            int unread = 0;
            if (user != null) {
                JSONArray replies = store.list("post_comments");
                for (int i = 0; i < replies.length(); i++) {
                    JSONObject c = replies.getJSONObject(i);
                    JSONObject to = store.find("post_comments", "comment_id", c.optString("reply_to"));
                    if (to != null && to.optString("uid").equals(user.optString("uid")) && !c.optString("uid").equals(user.optString("uid"))) unread++;
                }
            }
            return ShopServer.ok().put("data", new JSONObject().put("badge", String.valueOf(unread))
                    .put("target", new JSONObject().put("mode", "mengzhua_personhome").put("param", user == null ? "" : user.optString("uid"))));
        });
        server.on("/content/opgc/Index.html", "ChangePet", request -> {
            JSONObject user = request.requireUser();
            JSONObject pet = store.find("pets", "pid", request.param("pid"));
            if (pet == null || !pet.optString("uid").equals(user.optString("uid"))) throw new ShopServer.Refused("没有这只宠物");
            user.put("main_pet", pet.optString("pid"));
            return ShopServer.ok();
        });
        server.on("/content/Handle.html", "Fav", request -> {
            JSONObject user = request.requireUser();
            String id = request.param("id");
            JSONObject item = post(store, id);
            if (item == null) throw new ShopServer.Refused("内容不存在");
            boolean undo = "1".equals(request.param("value")) || "1".equals(request.param("unfav"));
            mark(store, "post_favs", user, id, !undo);
            return ShopServer.ok().put("data", new JSONObject().put("favnums", String.valueOf(favs(store, item)))
                    .put("is_fav", marked(store, "post_favs", user, id) ? 1 : 0));
        });
        server.on("/content/Zan.html", "Zan", request -> zan(store, request, request.param("article_id"), "1".equals(request.param("unLike"))));
        server.on("/union/main.html", "Zan", request -> zan(store, request, firstOf(request, "article_id", "taid", "id"),
                "1".equals(request.param("unLike")) || "0".equals(request.param("type"))));
        server.on("/union/user/User.html", "UserInfo", request -> personPage(store, request));
        server.on("/article/Comment.html", "MoreComments", request -> comments(store, request));
        server.on("/article/Comment.html", "Reply", request -> reply(store, request));
        server.on("/union/instant/Comment.html", "reply", request -> reply(store, request));
        server.on("/union/instant/Comment.html", "DelComment", request -> {
            JSONObject user = request.requireUser();
            JSONObject c = store.find("post_comments", "comment_id", request.param("comment_id"));
            if (c == null || !c.optString("uid").equals(user.optString("uid"))) throw new ShopServer.Refused("只能删除自己的评论");
            JSONArray all = store.list("post_comments");
            for (int i = all.length() - 1; i >= 0; i--) {
                JSONObject each = all.getJSONObject(i);
                if (each == c || each.optString("reply_to").equals(c.optString("comment_id"))) all.remove(i);
            }
            return ShopServer.ok();
        });
        server.on("/content/ShortVideo.html", "Detail", request -> videoDetail(store, request));
        server.on("/content/ShortVideo.html", "CommentList", request -> videoComments(store, request));
        server.on("/specialist/main.html", "list", request -> experts(store, request));
        server.on("/specialist/artical.html", "GetArtical", request -> expertArticles(store, request));
        server.on("/zhishi/detail.html", "", request -> knowledge(store, request));
        server.on("/daiyan.html", "", request -> daiyanPage(store, request));
        server.on("/daiyan.html", "postData", request -> daiyanPost(store, request));
        server.on("/upload.html", "", request -> upload(store, request));
        server.on("/upload.html", "conf", request -> {
            JSONObject conf = store.object("upload_conf");
            return ShopServer.ok().put("data", new JSONObject().put("bucket", conf.optString("bucket"))
                    .put("Credentials", new JSONObject().put("AccessKeyId", conf.optString("accessKeyId"))
                            .put("AccessKeySecret", conf.optString("accessKeySecret"))
                            .put("SecurityToken", conf.optString("securityToken"))
                            // the token's end, its lifetime in seconds from now, in the ISO form the app's entities read
                            .put("Expiration", java.time.Instant.now().plusSeconds(conf.optLong("lifetime", 3600)).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString())));
        });
        // the goods detail's red-envelope share: the goods' share content, and the join id that sendCode brings back once shared
        server.on("/cart/shareCode.html", "shareCode", request -> {
            JSONObject user = request.requireUser();
            JSONObject goods = store.goods(request.param("gid"));
            if (goods == null) throw new ShopServer.Refused("商品不存在或已下架");
            String uid = user.optString("uid");
            String joinId = goods.optString("gid") + "-" + uid;
            int shared = 0;
            JSONArray codes = store.owned("share_codes", user);
            for (int i = 0; i < codes.length(); i++) if (joinId.equals(codes.getJSONObject(i).optString("joinId"))) shared++;
            int envelopes = 0;
            JSONArray hongbao = store.owned("hongbao", user);
            for (int i = 0; i < hongbao.length(); i++) if ("分享红包".equals(hongbao.getJSONObject(i).optString("type"))) envelopes++;
            return ShopServer.ok().put("share", new JSONObject().put("types", "weixin,weixin_ring,qq")
                    .put("title", goods.optString("subject")).put("content", goods.optString("subject") + " ￥" + goods.optString("price"))
                    .put("url", "http://wap.shop.example/goods/" + goods.optString("gid") + ".html?share_uid=" + uid)
                    .put("image", goods.optString("photo"))
                    .put("shareInfo", new JSONObject().put("joinId", joinId).put("shareUid", uid).toString())
                    .put("tip", "分享这件商品给好友，你已得分享红包" + envelopes + "个").put("remark", "这件商品你已分享" + shared + "次"));
        });
        server.on("/cart/shareCode.html", "sendCode", request -> {
            JSONObject user = request.requireUser();
            if (request.param("joinId").isEmpty()) throw new ShopServer.Refused("分享信息不全");
            JSONObject code = store.add("share_codes", new JSONObject().put("uid", user.optString("uid"))
                    .put("joinId", request.param("joinId")).put("shareUid", request.param("shareUid")));
            return ShopServer.ok().put("msg", "分享成功").put("count", store.owned("share_codes", user).length()).put("id", code.optString("joinId"));
        });
    }

    // ---- content home and columns ----

    private static JSONObject contentPage(Store store, Request request) throws Exception {
        String petType = request.param("pet_type").isEmpty() ? "" : request.param("pet_type");
        String cid = request.param("cid");
        int page = request.intParam("page", 1);
        JSONObject user = request.user();
        JSONObject data = new JSONObject();
        if (cid.isEmpty()) {
            JSONArray columns = store.list("content_columns");
            data.put("column", columns);
            cid = "1";
            for (int i = 0; i < columns.length(); i++) {
                if (columns.getJSONObject(i).optInt("check") == 1) cid = columns.getJSONObject(i).optString("param").replace("cid=", "");
            }
            data.put("search", new JSONObject().put("tip", store.object("content_home").optString("search_tip"))
                    .put("target", new JSONObject().put("mode", "search").put("param", "")));
            data.put("pet", petsOf(store, user));
        }
        if (page <= 1) data.put("advs", store.list("content_banners"));
        JSONArray cards = new JSONArray();
        if ("video".equals(cid)) {
            JSONArray videos = store.list("content_videos");
            JSONArray list = new JSONArray();
            for (int i = 0; i < videos.length(); i++) list.put(videoCard(store, videos.getJSONObject(i)));
            if (page <= 1 && list.length() > 0) {
                cards.put(new JSONObject().put("type", 4).put("data", new JSONObject().put("title", "萌宠视频")
                        .put("jishu", "共" + list.length() + "集").put("cover", list.getJSONObject(0).getJSONObject("cover"))
                        .put("target", list.getJSONObject(0).getJSONObject("target")).put("videoList", list)));
            }
        } else {
            JSONArray posts = new JSONArray();
            JSONArray all = store.list("posts");
            for (int i = 0; i < all.length(); i++) {
                JSONObject p = all.getJSONObject(i);
                boolean in = "fav".equals(cid) ? user != null && marked(store, "post_favs", user, p.optString("id")) : p.optString("cid").equals(cid);
                if (in && (petType.isEmpty() || p.optString("pet_type").equals(petType))) posts.put(p);
            }
            JSONArray shown = Store.page(posts, page, 10);
            for (int i = 0; i < shown.length(); i++) cards.put(new JSONObject().put("type", 1).put("data", postCard(store, shown.getJSONObject(i), user)));
        }
        data.put("list", cards);
        return ShopServer.ok().put("data", data);
    }

    private static JSONObject petsOf(Store store, JSONObject user) throws Exception {
        JSONArray list = new JSONArray();
        if (user != null) {
            JSONArray pets = store.owned("pets", user);
            for (int i = 0; i < pets.length(); i++) {
                JSONObject pet = pets.getJSONObject(i);
                list.put(new JSONObject().put("pid", pet.optInt("pid")).put("petname", pet.optString("petname", pet.optString("name")))
                        .put("photo", pet.optString("photo", pet.optString("avatar")))
                        .put("check", pet.optString("pid").equals(user.optString("main_pet")) || (i == 0 && user.optString("main_pet").isEmpty()) ? 1 : 0));
            }
        }
        return new JSONObject().put("petAvatar", user == null ? "" : user.optString("avatar")).put("petList", list);
    }

    static JSONObject post(Store store, String id) throws Exception {
        JSONObject p = store.find("posts", "id", id);
        return p != null ? p : store.find("content_videos", "id", id);
    }

    private static JSONObject author(Store store, String uid) throws Exception {
        JSONObject a = store.find("content_authors", "uid", uid);
        if (a == null) a = store.find("accounts", "uid", uid);
        return a == null ? new JSONObject().put("uid", uid).put("username", "") : a;
    }

    private static JSONObject image(String url, String size) throws Exception {
        return new JSONObject().put("img_url", url).put("image", url).put("img_size", size);
    }

    private static JSONObject postCard(Store store, JSONObject p, JSONObject user) throws Exception {
        JSONObject a = author(store, p.optString("author"));
        String id = p.optString("id");
        return new JSONObject().put("id", p.optInt("id")).put("title", p.optString("title")).put("describe", p.optString("describe"))
                .put("cover", image(p.optString("cover"), "690x388")).put("times", p.optString("times"))
                .put("favnums", String.valueOf(favs(store, p))).put("is_fav", user != null && marked(store, "post_favs", user, id) ? 1 : 0)
                .put("is_follow", 0)
                .put("target", new JSONObject().put("mode", "mengzhua_comments").put("param", new JSONObject().put("articleId", id).put("type", "1").toString()))
                .put("user", new JSONObject().put("username", a.optString("username")).put("avatar", image(a.optString("avatar"), "100x100"))
                        .put("target", new JSONObject().put("mode", "mengzhua_personhome").put("param", a.optString("uid"))));
    }

    private static JSONObject videoCard(Store store, JSONObject v) throws Exception {
        return new JSONObject().put("id", v.optInt("id")).put("title", v.optString("title")).put("cover", image(v.optString("cover"), "375x667"))
                .put("target", new JSONObject().put("mode", "cuteBookVideo").put("param", new JSONObject().put("id", v.optInt("id")).put("enter_type", "list").toString()));
    }

    private static int favs(Store store, JSONObject item) throws Exception {
        return item.optInt("favnums", item.optInt("collects")) + count(store, "post_favs", item.optString("id"));
    }

    private static int zans(Store store, JSONObject item) throws Exception {
        return item.optInt("zan", item.optInt("zan_num")) + count(store, "post_zans", item.optString("id"));
    }

    private static int count(Store store, String marks, String id) throws Exception {
        int n = 0;
        JSONArray all = store.list(marks);
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).optString("id").equals(id)) n++;
        return n;
    }

    private static boolean marked(Store store, String marks, JSONObject user, String id) throws Exception {
        JSONArray mine = store.owned(marks, user);
        for (int i = 0; i < mine.length(); i++) if (mine.getJSONObject(i).optString("id").equals(id)) return true;
        return false;
    }

    /** Sets or clears the user's mark (a favourite, a like) on an item. */
    private static void mark(Store store, String marks, JSONObject user, String id, boolean on) throws Exception {
        JSONArray all = store.list(marks);
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject m = all.getJSONObject(i);
            if (m.optString("id").equals(id) && m.optString("uid").equals(user.optString("uid"))) all.remove(i);
        }
        if (on) store.add(marks, new JSONObject().put("uid", user.optString("uid")).put("id", id));
    }

    private static String firstOf(Request request, String... names) {
        for (String name : names) if (!request.param(name).isEmpty()) return request.param(name);
        return "";
    }

    private static JSONObject zan(Store store, Request request, String id, boolean undo) throws Exception {
        JSONObject user = request.requireUser();
        JSONObject item = post(store, id);
        if (item == null) throw new ShopServer.Refused("内容不存在");
        mark(store, "post_zans", user, id, !undo);
        int n = zans(store, item);
        return ShopServer.ok().put("zan", String.valueOf(n)).put("zan_num", n).put("is_zan", marked(store, "post_zans", user, id) ? 1 : 0)
                .put("data", new JSONObject().put("zan", String.valueOf(n)).put("is_zan", marked(store, "post_zans", user, id) ? 1 : 0));
    }

    // ---- a person's page ----

    private static JSONObject personPage(Store store, Request request) throws Exception {
        String uid = request.param("uid");
        JSONObject a = store.find("content_authors", "uid", uid);
        if (a == null) a = store.find("accounts", "uid", uid);
        if (a == null) throw new ShopServer.Refused("用户不存在");
        JSONObject user = request.user();
        JSONArray posts = new JSONArray();
        JSONArray all = store.list("posts");
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).optString("author").equals(uid)) posts.put(all.getJSONObject(i));
        JSONArray list = new JSONArray();
        JSONArray shown = Store.page(posts, request.intParam("page", 1), 10);
        for (int i = 0; i < shown.length(); i++) {
            JSONObject p = shown.getJSONObject(i);
            String id = p.optString("id");
            list.put(new JSONObject().put("taid", id).put("uid", uid).put("title", p.optString("title")).put("type", "1")
                    .put("cover", new JSONArray().put(image(p.optString("cover"), "690x388"))).put("showtime", p.optString("times"))
                    .put("created_at", p.optString("times")).put("view", String.valueOf(p.optInt("views")))
                    .put("zan", String.valueOf(zans(store, p))).put("is_zan", user != null && marked(store, "post_zans", user, id) ? 1 : 0)
                    .put("comment", String.valueOf(commentsOf(store, id).length())).put("pet_type", p.optString("pet_type"))
                    .put("user", new JSONObject().put("uid", uid).put("username", a.optString("username")).put("avatar", image(a.optString("avatar"), "100x100")))
                    .put("target", new JSONObject().put("mode", "mengzhua_comments").put("param", new JSONObject().put("articleId", id).put("type", "1").toString()).toString()));
        }
        JSONObject info = new JSONObject().put("uid", uid).put("username", a.optString("username"))
                .put("avatar", image(a.optString("avatar"), "100x100")).put("img", image(a.optString("img", a.optString("avatar")), "750x400"))
                .put("role", a.optJSONArray("role") == null ? new JSONArray() : a.getJSONArray("role"));
        JSONArray column = new JSONArray().put(new JSONObject().put("title", a.optString("username") + "的日记").put("count", posts.length())
                .put("color", "#FF333333").put("img", image("http://img.shop.example/content/column.png", "40x40")));
        return ShopServer.ok().put("data", new JSONObject().put("userInfo", info).put("column", column).put("list", list));
    }

    // ---- comments ----

    private static JSONArray commentsOf(Store store, String articleId) throws Exception {
        JSONArray out = new JSONArray();
        JSONArray all = store.list("post_comments");
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).optString("article_id").equals(articleId)) out.put(all.getJSONObject(i));
        return out;
    }

    private static JSONObject commentView(Store store, JSONObject c) throws Exception {
        JSONObject a = author(store, c.optString("uid"));
        JSONObject out = new JSONObject().put("comment_id", c.optString("comment_id")).put("username", a.optString("username"))
                .put("avatar", image(a.optString("avatar"), "100x100").toString()).put("times", c.optString("times")).put("content", c.optString("content"));
        JSONObject to = c.optString("reply_to").isEmpty() ? null : store.find("post_comments", "comment_id", c.optString("reply_to"));
        if (to != null) {
            out.put("reply", new JSONObject().put("comment_id", to.optString("comment_id")).put("username", author(store, to.optString("uid")).optString("username"))
                    .put("content", to.optString("content")).put("times", to.optString("times")));
        }
        return out;
    }

    /** Newest first; last_id is the last comment shown, the next page starts after it. */
    private static JSONObject comments(Store store, Request request) throws Exception {
        String articleId = request.param("article_id");
        if (post(store, articleId) == null) throw new ShopServer.Refused("文章不存在");
        JSONArray all = commentsOf(store, articleId);
        String lastId = request.param("last_id");
        boolean started = lastId.isEmpty() || "0".equals(lastId);
        JSONArray list = new JSONArray();
        String last = lastId;
        for (int i = all.length() - 1; i >= 0 && list.length() < 10; i--) {
            JSONObject c = all.getJSONObject(i);
            if (!started) {
                if (c.optString("comment_id").equals(lastId)) started = true;
                continue;
            }
            list.put(commentView(store, c));
            last = c.optString("comment_id");
        }
        return ShopServer.ok().put("list", list).put("last_id", last);
    }

    private static JSONObject reply(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        String articleId = request.param("article_id");
        if (post(store, articleId) == null) throw new ShopServer.Refused("文章不存在");
        String content = request.param("content").trim();
        if (content.isEmpty()) throw new ShopServer.Refused("请输入评论内容");
        String to = request.param("reply_comment_id");
        if (to.isEmpty() || "0".equals(to) || "null".equals(to)) to = request.param("comment_id");
        if ("0".equals(to) || "null".equals(to)) to = "";
        JSONObject c = store.add("post_comments", new JSONObject().put("comment_id", String.valueOf(store.nextId())).put("article_id", articleId)
                .put("type", request.param("type")).put("uid", user.optString("uid")).put("content", content)
                .put("times", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')).put("reply_to", to));
        return ShopServer.ok().put("list", commentView(store, c));
    }

    // ---- content video detail ----

    private static JSONObject videoDetail(Store store, Request request) throws Exception {
        JSONObject user = request.user();
        JSONArray videos = store.list("content_videos");
        String id = request.param("id");
        int start = 0;
        for (int i = 0; i < videos.length(); i++) if (videos.getJSONObject(i).optString("id").equals(id)) start = i;
        if (store.find("content_videos", "id", id) == null) throw new ShopServer.Refused("视频不存在");
        // the video asked for first, then the others in order, a page of them
        JSONArray ordered = new JSONArray();
        for (int i = 0; i < videos.length(); i++) ordered.put(videos.get((start + i) % videos.length()));
        JSONArray data = new JSONArray();
        JSONArray shown = Store.page(ordered, request.intParam("page", 1), 10);
        for (int i = 0; i < shown.length(); i++) {
            JSONObject v = shown.getJSONObject(i);
            String vid = v.optString("id");
            JSONObject a = author(store, v.optString("author"));
            data.put(new JSONObject().put("id", v.optInt("id")).put("title", v.optString("title")).put("content", v.optString("content"))
                    .put("video_url", v.optString("video_url")).put("duration", v.optInt("duration")).put("scale", v.optDouble("scale"))
                    .put("is_collect", user != null && marked(store, "post_favs", user, vid)).put("is_zan", user != null && marked(store, "post_zans", user, vid))
                    .put("is_follow", false).put("collects", favs(store, v)).put("zan_num", zans(store, v))
                    .put("comment_num", commentsOf(store, vid).length()).put("article_type", "video")
                    .put("user", new JSONObject().put("username", a.optString("username")).put("avatar", image(a.optString("avatar"), "100x100")))
                    .put("share", new JSONObject().put("title", v.optString("title")).put("content", v.optString("content"))
                            .put("url", "http://wap.shop.example/content/video/" + vid).put("image", v.optString("cover")).put("types", "weixin,pyq,qq,sina").toString()));
        }
        return ShopServer.ok().put("data", data);
    }

    private static JSONObject videoComments(Store store, Request request) throws Exception {
        String id = request.param("id");
        JSONArray all = commentsOf(store, id);
        JSONArray top = new JSONArray();
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject c = all.getJSONObject(i);
            if (!c.optString("reply_to").isEmpty()) continue;
            JSONObject a = author(store, c.optString("uid"));
            JSONArray replies = new JSONArray();
            for (int j = 0; j < all.length(); j++) {
                JSONObject r = all.getJSONObject(j);
                if (r.optString("reply_to").equals(c.optString("comment_id"))) {
                    replies.put(new JSONObject().put("comment_id", r.optString("comment_id")).put("username", author(store, r.optString("uid")).optString("username"))
                            .put("replyToUsername", a.optString("username")).put("content", r.optString("content")));
                }
            }
            top.put(new JSONObject().put("comment_id", c.optString("comment_id")).put("username", a.optString("username"))
                    .put("avatar", image(a.optString("avatar"), "100x100")).put("content", c.optString("content")).put("times", c.optString("times"))
                    .put("count", replies.length()).put("reply", replies));
        }
        return ShopServer.ok().put("data", new JSONObject().put("list", Store.page(top, request.intParam("page", 1), 10)).put("comment_num", all.length()));
    }

    // ---- experts ----

    private static JSONObject imageText(String content, String icon) throws Exception {
        return new JSONObject().put("content", content).put("icon", image(icon, "24x24"));
    }

    private static JSONObject expertView(Store store, JSONObject e) throws Exception {
        String sid = e.optString("specialId");
        int articles = 0;
        JSONArray all = store.list("expert_articles");
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).optString("specialId").equals(sid)) articles++;
        return new JSONObject().put("specialId", sid).put("title", e.optString("title")).put("honor", e.optString("honor"))
                .put("company", e.optString("company")).put("description", e.optString("description")).put("content", articles + "篇文章")
                .put("avatar", image(e.optString("avatar"), "100x100")).put("tags", e.optJSONArray("tags"))
                .put("media", imageText(e.optString("media"), "http://img.shop.example/content/media.png"))
                .put("zan", imageText(String.valueOf(e.optInt("zan")), "http://img.shop.example/content/zan.png"))
                .put("hits", imageText(String.valueOf(e.optInt("hits")), "http://img.shop.example/content/hits.png"))
                .put("fav", imageText(String.valueOf(e.optInt("fav")), "http://img.shop.example/content/fav.png"))
                .put("target", new JSONObject().put("mode", "expert_info").put("param", sid).toString());
    }

    private static JSONObject experts(Store store, Request request) throws Exception {
        JSONArray all = store.list("experts");
        JSONArray out = new JSONArray();
        JSONArray shown = Store.page(all, request.intParam("page", 1), 10);
        for (int i = 0; i < shown.length(); i++) out.put(expertView(store, shown.getJSONObject(i)));
        return ShopServer.ok().put("datas", out);
    }

    private static JSONObject expertArticles(Store store, Request request) throws Exception {
        String sid = request.param("specialId");
        JSONObject e = store.find("experts", "specialId", sid);
        if (e == null) throw new ShopServer.Refused("专家不存在");
        JSONArray mine = new JSONArray();
        JSONArray all = store.list("expert_articles");
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).optString("specialId").equals(sid)) mine.put(all.getJSONObject(i));
        JSONArray list = new JSONArray();
        JSONArray shown = Store.page(mine, request.intParam("page", 1), 10);
        for (int i = 0; i < shown.length(); i++) {
            JSONObject a = shown.getJSONObject(i);
            list.put(new JSONObject().put("title", imageText(a.optString("title"), "")).put("description", a.optString("description"))
                    .put("image", image(a.optString("image"), "690x388")).put("tip", image("", ""))
                    .put("hits", imageText(String.valueOf(a.optInt("hits")), "")).put("fav", imageText(String.valueOf(a.optInt("fav")), ""))
                    .put("zan", imageText(String.valueOf(a.optInt("zan")), ""))
                    .put("target", new JSONObject().put("mode", "web").put("param", "http://wap.shop.example/specialist/article/" + a.optString("id")).toString()));
        }
        return ShopServer.ok().put("total", String.valueOf(mine.length())).put("info", expertView(store, e)).put("list", list);
    }

    // ---- pet knowledge ----

    private static JSONObject knowledge(Store store, Request request) throws Exception {
        String type = request.param("type");
        String petType = request.param("pet_type");
        JSONArray all = store.list("knowledge");
        JSONArray mine = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject k = all.getJSONObject(i);
            if ((type.isEmpty() || k.optString("type").equals(type)) && (petType.isEmpty() || k.optString("pet_type").equals(petType))) mine.put(k);
        }
        JSONArray list = new JSONArray();
        JSONArray shown = Store.page(mine, request.intParam("page", 1), 10);
        for (int i = 0; i < shown.length(); i++) {
            JSONObject k = shown.getJSONObject(i);
            list.put(new JSONObject().put("kid", k.optString("kid")).put("fid", "").put("description", k.optString("title")).put("article_type", "1")
                    .put("image", image(k.optString("image"), "200x150"))
                    .put("lower_left", new JSONObject().put("name", k.optString("description")).put("icon_img", image("", "")))
                    .put("lower_right", new JSONObject().put("num", String.valueOf(k.optInt("views"))).put("image", image("http://img.shop.example/content/views.png", "24x24")))
                    .put("target", new JSONObject().put("mode", "web").put("param", "http://wap.shop.example/zhishi/" + k.optString("kid"))));
        }
        return ShopServer.ok().put("list", list).put("center_title", "新宠课堂");
    }

    // ---- endorsements ----

    private static JSONObject daiyanPage(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        JSONObject goods = store.goods(request.param("gid"));
        if (goods == null) throw new ShopServer.Refused("商品不存在");
        JSONObject rules = store.object("daiyan_rules");
        JSONArray pets = new JSONArray();
        JSONArray mine = store.owned("pets", user);
        for (int i = 0; i < mine.length(); i++) {
            JSONObject pet = mine.getJSONObject(i);
            pets.put(new JSONObject().put("pid", pet.optString("pid")).put("petname", pet.optString("petname", pet.optString("name")))
                    .put("dyed", endorsed(store, user, goods.optString("gid"), pet.optString("pid")) ? 1 : 0));
        }
        return ShopServer.ok().put("reward_tip", rules.optString("reward_tip")).put("upload_tip", rules.optString("upload_tip"))
                .put("goods", new JSONObject().put("gid", goods.optString("gid")).put("subject", goods.optString("subject"))
                        .put("photo", goods.optString("photo")).put("price", goods.optString("price")))
                .put("pets", pets);
    }

    private static boolean endorsed(Store store, JSONObject user, String gid, String pid) throws Exception {
        JSONArray mine = store.owned("daiyan", user);
        for (int i = 0; i < mine.length(); i++) {
            if (mine.getJSONObject(i).optString("gid").equals(gid) && mine.getJSONObject(i).optString("pid").equals(pid)) return true;
        }
        return false;
    }

    private static JSONObject daiyanPost(Store store, Request request) throws Exception {
        JSONObject user = request.requireUser();
        String gid = request.param("gid");
        String pid = request.param("pid");
        if (store.goods(gid) == null) throw new ShopServer.Refused("商品不存在");
        JSONObject pet = store.find("pets", "pid", pid);
        if (pet == null || !pet.optString("uid").equals(user.optString("uid"))) throw new ShopServer.Refused("请选择您代言的宠物！");
        if (request.param("remark").trim().isEmpty()) throw new ShopServer.Refused("您还未输入代言内容！");
        JSONObject photo = store.find("uploads", "aid", request.param("aid"));
        if (photo == null || !photo.optString("uid").equals(user.optString("uid"))) throw new ShopServer.Refused("您还未选择代言照！");
        if (endorsed(store, user, gid, pid)) throw new ShopServer.Refused("每件商品每只宠物限代言一次");
        store.add("daiyan", new JSONObject().put("id", String.valueOf(store.nextId())).put("uid", user.optString("uid")).put("gid", gid)
                .put("pid", pid).put("aid", photo.optString("aid")).put("photo", photo.optString("url")).put("remark", request.param("remark")));
        return ShopServer.ok().put("msg", "代言成功");
    }

    // ---- uploads ----

    /**
     * The app's upload (multipart, the file under "file"): keeps the file under an image address of its own, which
     * then answers the file itself, and answers its id (aid) and address.
     */
    private static JSONObject upload(Store store, Request request) throws Exception {
        if (request.files.isEmpty()) throw new ShopServer.Refused("请选择要上传的文件");
        String field = request.files.containsKey("file") ? "file" : request.files.keySet().iterator().next();
        byte[] bytes = request.files.get(field);
        if (bytes.length == 0) throw new ShopServer.Refused("上传的文件是空的");
        JSONObject user = request.user();
        String aid = String.valueOf(store.nextId());
        String path = "/upload/" + aid + (isPng(bytes) ? ".png" : ".jpg");
        store.keepFile(path, bytes);
        String url = "http://img.shop.example" + path;
        store.add("uploads", new JSONObject().put("aid", aid).put("uid", user == null ? "" : user.optString("uid"))
                .put("url", url).put("size", bytes.length));
        return ShopServer.ok().put("aid", aid).put("url", url).put("data", new JSONObject().put("aid", aid).put("url", url));
    }

    private static boolean isPng(byte[] bytes) {
        return bytes.length > 4 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
    }
}
