/*
 * Stand-in for the shop's API server: the actions of register and log in, settings and security, the me tab, messages.
 */
package shopserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Implements account actions of the shop's API: register binds each page path and action name to a
 * lambda through server.on, and the lambdas read and change JSON rows in the shared Store
 * (accounts, sms_codes, collects, history, messages and more), returning an answer built mostly on
 * ShopServer.ok() or throwing ShopServer.Refused with the text to show. Registering, phone login,
 * password resets and phone binding need the six-digit code sendCode stored and printed for that
 * phone; useCode clears it after a match, so it works once. Passwords come as hex AES text, and
 * decrypt gives null for unreadable ones, which the checks refuse.
 */
final class AccountActions {

    /** The key the app encrypts passwords with before it sends them (AES, hex). */
    private static final String PASSWORD_KEY = "YOUR_AES_KEY_16B";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountActions() {
    }

    static void register(ShopServer server) {
        Store store = server.store();

        // ---- SMS code, register, log in, log out, reset password
        server.on("/code.html", "SendCode", request -> sendCode(store, request.param("phone"), request.param("code_type")));
        server.on("/user/bdphone.html", "sendCode", request -> sendCode(store, request.param("phone"), "BIND_PHONE"));
        server.on("/register.html", "postPhone", request -> {
            String phone = request.param("phone");
            checkPhone(phone);
            JSONObject account = store.find("accounts", "phone", phone);
            if (account == null) return ShopServer.ok();
            return new JSONObject().put("code", "confirm").put("msg", "该手机号已注册，是否直接登录？")
                    .put("username", account.optString("username"));
        });
        server.on("/register.html", "postSubmit", request -> {
            String phone = request.param("bdphone");
            checkPhone(phone);
            if (store.find("accounts", "phone", phone) != null) throw new ShopServer.Refused("该手机号已注册，请直接登录");
            useCode(store, phone, request.param("code"));
            String password = decrypt(request.param("password"));
            if (password == null || password.length() < 6) throw new ShopServer.Refused("密码至少6位");
            if (!password.equals(decrypt(request.param("passwordag")))) throw new ShopServer.Refused("两次输入的密码不一致");
            JSONObject account = new JSONObject().put("uid", String.valueOf(store.nextId())).put("phone", phone)
                    .put("username", "pet_" + phone.substring(phone.length() - 4) + "_" + store.nextId()).put("nickname", "")
                    .put("password", password).put("paypass", "").put("email", "").put("avatar", "").put("gender", "")
                    .put("birth", "").put("feed_time", "").put("balance", "0.00").put("emoney", "0.00").put("credits", 0)
                    .put("channel", request.param("channel"));
            store.add("accounts", account);
            request.logIn(account);
            return loginAnswer(store, account).put("ac_id", account.optString("uid")).put("add_pet", "0");
        });
        server.on("/login.html", "postSubmit", request -> {
            String name = decrypt(request.param("username"));
            String password = decrypt(request.param("password"));
            JSONObject account = name == null ? null : store.find("accounts", "phone", name);
            if (account == null && name != null) account = store.find("accounts", "username", name);
            if (account == null || password == null || !password.equals(account.optString("password"))) {
                throw new ShopServer.Refused("用户名或密码错误");
            }
            request.logIn(account);
            return loginAnswer(store, account).put("top_switch", 0);
        });
        server.on("/center/login.html", "PhoneLogin", request -> {
            String phone = request.param("phone");
            checkPhone(phone);
            JSONObject account = store.find("accounts", "phone", phone);
            if (account == null) throw new ShopServer.Refused("该手机号未注册，请先注册");
            useCode(store, phone, request.param("phone_code"));
            request.logIn(account);
            return loginAnswer(store, account);
        });
        server.on("/login.html", "logout", request -> {
            request.logOut();
            return ShopServer.ok().put("login_status", 0);
        });
        server.on("/user/getpassword.html", "", request -> {
            String phone = request.param("phone");
            checkPhone(phone);
            JSONObject account = store.find("accounts", "phone", phone);
            if (account == null) throw new ShopServer.Refused("该手机号未注册");
            return sendCode(store, phone, "RESET_PASSWORD");
        });
        server.on("/user/getpassword.html", "resetword", request -> {
            JSONObject account = store.find("accounts", "uid", request.param("uid"));
            if (account == null) throw new ShopServer.Refused("请先获取验证码");
            useCode(store, account.optString("phone"), request.param("yzcode"));
            String password = decrypt(request.param("newpwd"));
            if (password == null || password.length() < 6) throw new ShopServer.Refused("密码至少6位");
            if (!password.equals(decrypt(request.param("rptpwd")))) throw new ShopServer.Refused("两次输入的密码不一致");
            account.put("password", password);
            return ShopServer.ok().put("msg", "密码已重设，请用新密码登录");
        });
        // union login: the SDK stand-ins never sign in, so only the alipay parameters are asked for
        server.on("/login.html", "getAlipayLoginData", request ->
                ShopServer.ok().put("info", "apiname=com.alipay.account.auth&app_id=" + request.host + "&target_id=" + store.nextId())
                        .put("key", Integer.toHexString(request.host.hashCode())));

        registerSettings(server, store);

        // ---- the me tab
        server.on("/user/UserCenter.html", "", request -> userCenter(store, request.user()));
        server.on("/user/UserCenter.html", "ServerList", request ->
                ShopServer.ok().put("data", new JSONObject().put("group", store.list("tools"))));
        server.on("/user/notification/Index.html", "GetBadgeTotal", request -> {
            JSONObject user = request.user();
            return ShopServer.ok().put("msg_num", user == null ? "" : String.valueOf(unread(store, user)));
        });
        server.on("/user/favorites.html", "", request -> {
            JSONObject user = request.requireUser();
            JSONArray favors = new JSONArray();
            JSONArray mine = store.owned("collects", user);
            for (int i = mine.length() - 1; i >= 0; i--) {
                JSONObject collect = mine.getJSONObject(i);
                JSONObject goods = store.goods(collect.optString("gid"));
                if (goods == null) continue;
                favors.put(new JSONObject().put("gid", goods.optString("gid")).put("fid", collect.optString("gid"))
                        .put("subject", goods.optString("subject")).put("sale_price", goods.optString("price"))
                        .put("unit_price", goods.optString("market_price")).put("sold", String.valueOf(goods.optInt("sold")))
                        .put("photo", image(goods.optString("photo"))));
            }
            int page = request.intParam("page", 1);
            return ShopServer.ok().put("favors", Store.page(favors, page, 10))
                    .put("pages", new JSONObject().put("page", page).put("totalpage", (favors.length() + 9) / 10));
        });
        server.on("/user/favorites.html", "del", request -> {
            JSONObject user = request.requireUser();
            JSONArray list = store.list("collects");
            for (String gid : request.param("ids").split(",")) {
                for (int i = list.length() - 1; i >= 0; i--) {
                    JSONObject item = list.getJSONObject(i);
                    if (item.optString("uid").equals(user.optString("uid")) && item.optString("gid").equals(gid)) list.remove(i);
                }
            }
            return ShopServer.ok().put("msg", "已删除");
        });
        // the favourites' knowledge tab: the store's knowledge articles the user collected
        server.on("/zhishi/favorites.html", "", request -> {
            JSONObject user = request.requireUser();
            JSONArray rows = new JSONArray();
            JSONArray mine = store.owned("knowledge_collects", user);
            for (int i = mine.length() - 1; i >= 0; i--) {
                JSONObject k = store.find("knowledge", "kid", mine.getJSONObject(i).optString("kid"));
                if (k == null) continue;
                rows.put(new JSONObject().put("kid", k.optString("kid")).put("fid", mine.getJSONObject(i).optString("fid"))
                        .put("description", k.optString("title")).put("article_type", k.optString("pet_type"))
                        .put("image", new JSONObject().put("image", k.optString("image")).put("img_size", "200x150"))
                        .put("lower_left", new JSONObject().put("name", k.optString("description")).put("icon_img", new JSONObject()))
                        .put("lower_right", new JSONObject().put("num", String.valueOf(k.optInt("views"))).put("image", new JSONObject()))
                        .put("target", new JSONObject().put("mode", "web").put("param", "http://wap.shop.example/zhishi/" + k.optString("kid"))));
            }
            return ShopServer.ok().put("knowledges", Store.page(rows, request.intParam("page", 1), 10));
        });
        // type 1 takes the article out of the user's favourites, 0 puts it in
        server.on("/zhishi/favorites.html", "addKnowledge", request -> {
            JSONObject user = request.requireUser();
            String kid = request.param("kid");
            if (store.find("knowledge", "kid", kid) == null) throw new ShopServer.Refused("没有该文章");
            JSONArray list = store.list("knowledge_collects");
            for (int i = list.length() - 1; i >= 0; i--) {
                JSONObject item = list.getJSONObject(i);
                if (item.optString("uid").equals(user.optString("uid")) && item.optString("kid").equals(kid)) list.remove(i);
            }
            if ("1".equals(request.param("type"))) return ShopServer.ok().put("msg", "已取消收藏");
            store.add("knowledge_collects", new JSONObject().put("uid", user.optString("uid")).put("kid", kid)
                    .put("fid", String.valueOf(store.nextId())));
            return ShopServer.ok().put("msg", "已收藏");
        });
        server.on("/user/history.html", "", request -> {
            JSONObject user = request.requireUser();
            JSONArray rows = new JSONArray();
            JSONArray mine = store.owned("history", user);
            for (int i = mine.length() - 1; i >= 0; i--) {
                JSONObject seen = mine.getJSONObject(i);
                JSONObject goods = store.goods(seen.optString("gid"));
                if (goods == null) continue;
                rows.put(new JSONObject().put("gid", goods.optString("gid")).put("subject", goods.optString("subject"))
                        .put("sale_price", goods.optString("price")).put("photo", goods.optString("photo"))
                        .put("date", seen.optString("time").split(" ")[0])
                        .put("target", new JSONObject().put("mode", "goods").put("param", goods.optString("gid"))));
            }
            return ShopServer.ok().put("list", Store.page(rows, request.intParam("page", 1), 10));
        });
        server.on("/user/history.html", "ClearHistory", request -> {
            JSONObject user = request.requireUser();
            JSONArray list = store.list("history");
            for (int i = list.length() - 1; i >= 0; i--) {
                if (list.getJSONObject(i).optString("uid").equals(user.optString("uid"))) list.remove(i);
            }
            return ShopServer.ok().put("list", new JSONArray());
        });
    }

    /** Settings, account security, messages, feedback. */
    private static void registerSettings(ShopServer server, Store store) {
        server.on("/user/mydata.html", "", request -> {
            JSONObject user = request.requireUser();
            return ShopServer.ok().put("mydata", new JSONObject().put("avatar", user.optString("avatar"))
                    .put("username", user.optString("username")).put("username_lock", user.optInt("username_lock"))
                    .put("nickname", user.optString("nickname")).put("sex", sexName(user.optString("gender")))
                    .put("birth", user.optString("birth")).put("feed_time", user.optString("feed_time")).put("is_admin", user.optInt("is_admin"))
                    .put("wap_url", new JSONObject().put("about", "http://wap.shop.example/about.html")
                            .put("recomment", "http://wap.shop.example/recommend.html")));
        });
        ShopServer.Action modify = request -> {
            JSONObject user = request.requireUser();
            String item = request.param("item");
            String value = request.param(item).trim();
            switch (item) {
                case "nickname":
                    if (value.isEmpty() || value.length() > 20) throw new ShopServer.Refused("昵称为1-20个字");
                    user.put("nickname", value);
                    break;
                case "username":
                    if (user.optInt("username_lock") == 1) throw new ShopServer.Refused("用户名仅能修改一次");
                    if (!value.matches("[\\w\\u4e00-\\u9fa5]{2,20}")) throw new ShopServer.Refused("用户名为2-20位字母、数字或汉字");
                    JSONObject other = store.find("accounts", "username", value);
                    if (other != null && other != user) throw new ShopServer.Refused("该用户名已被使用");
                    user.put("username", value).put("username_lock", 1);
                    break;
                case "gender":
                    if (!value.matches("[12]")) throw new ShopServer.Refused("请选择性别");
                    user.put("gender", value);
                    break;
                case "birth":
                case "feed_time":
                    if (!value.matches("\\d{4}-\\d{2}-\\d{2}")) throw new ShopServer.Refused("日期格式不正确");
                    user.put(item, value);
                    break;
                default:
                    throw new ShopServer.Refused("不能修改该项");
            }
            return ShopServer.ok().put("mall_user", user.optString("username")).put("msg", "修改成功");
        };
        server.on("/user/mydata.html", "Modify", modify);
        server.on("/user/mydata.html", "modify", modify);
        server.on("/user/mydata.html", "saveAvatar", request -> {
            JSONObject user = request.requireUser();
            if (request.files.isEmpty()) throw new ShopServer.Refused("请选择头像");
            String url = "http://img.shop.example/avatar/" + user.optString("uid") + "_" + store.nextId() + ".png";
            user.put("avatar", url);
            return ShopServer.ok().put("avatar", url);
        });
        // account security: its menu, the passwords, phone and e-mail
        server.on("/user/OauthInfo.html", "", request -> {
            JSONObject user = request.requireUser();
            JSONArray middle = new JSONArray()
                    .put(safeItem("登录密码", "login", true, "userSaveCenter", new JSONObject().put("title", "修改登录密码")
                            .put("placeHolder", "请输入6-20位新登录密码").put("type", "login").put("msgType", "RESET_PASSWORD").toString()))
                    .put(safeItem("支付密码", "pay", !user.optString("paypass").isEmpty(), "userSaveCenter", new JSONObject()
                            .put("title", user.optString("paypass").isEmpty() ? "设置支付密码" : "修改支付密码")
                            .put("placeHolder", "请输入6位数字支付密码").put("type", "pay").put("msgType", "PAY_PASSWORD").toString()))
                    .put(safeItem("绑定手机", "phone", !user.optString("phone").isEmpty(), "bind_phone", ""))
                    .put(safeItem("绑定邮箱", "email", !user.optString("email").isEmpty(), "bind_email", ""));
            JSONArray bottom = new JSONArray();
            for (String[] third : new String[][]{{"微信", "weixin"}, {"QQ", "qq"}, {"微博", "weibo"}, {"支付宝", "alipayapp"}}) {
                bottom.put(safeItem(third[0], third[1], user.optJSONArray("oauth") != null && user.optJSONArray("oauth").toString().contains(third[1]), "", ""));
            }
            JSONArray footer = new JSONArray().put(safeItem("审核设置", "examine", false, "examine_stting", ""));
            String phone = user.optString("phone");
            return ShopServer.ok().put("head", new JSONObject().put("title", "账户安全")
                    .put("sub_title", phone.isEmpty() ? "未绑定手机" : "已绑定手机 " + masked(phone))
                    .put("target", new JSONObject().put("mode", "bind_phone").put("param", "")))
                    .put("list", new JSONObject().put("middle", middle).put("bottom", bottom).put("footer", footer));
        });
        server.on("/user/loginpass.html", "ResetPass", request -> {
            JSONObject user = request.requireUser();
            if (!request.param("phone").equals(user.optString("phone"))) throw new ShopServer.Refused("请输入账号绑定的手机号");
            useCode(store, user.optString("phone"), request.param("code"));
            String password = decrypt(request.param("password"));
            if ("pay".equals(request.param("type"))) {
                if (password == null || !password.matches("\\d{6}")) throw new ShopServer.Refused("支付密码为6位数字");
                user.put("paypass", password);
                return ShopServer.ok().put("msg", "支付密码设置成功");
            }
            if (password == null || password.length() < 6 || password.length() > 20) throw new ShopServer.Refused("登录密码为6-20位");
            user.put("password", password);
            return ShopServer.ok().put("msg", "登录密码修改成功");
        });
        server.on("/center/phone.html", "BindPhone", request -> {
            JSONObject user = request.requireUser();
            String phone = request.param("phone");
            checkPhone(phone);
            JSONObject other = store.find("accounts", "phone", phone);
            if (other != null && other != user) throw new ShopServer.Refused("该手机号已绑定其他账号");
            useCode(store, phone, request.param("phone_code"));
            user.put("phone", phone);
            return loginAnswer(store, user).put("msg", "绑定成功").put("ac_id", user.optString("uid"));
        });
        server.on("/user/bdemail.html", "doemail", request -> {
            JSONObject user = request.requireUser();
            String email = request.param("email").trim();
            if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new ShopServer.Refused("请输入正确的邮箱地址");
            user.put("email", email);
            return ShopServer.ok().put("msg", "邮箱 " + email + " 绑定成功");
        });
        // messages: the centre's categories, clearing, settings
        server.on("/user/notification/Index.html", "", request -> {
            JSONObject user = request.requireUser();
            JSONArray list = new JSONArray();
            JSONArray categories = store.list("message_categories");
            for (int c = 0; c < categories.length(); c++) {
                JSONObject category = categories.getJSONObject(c);
                JSONObject latest = null;
                int unread = 0;
                JSONArray mine = store.owned("messages", user);
                for (int i = 0; i < mine.length(); i++) {
                    JSONObject message = mine.getJSONObject(i);
                    if (!category.optString("cid").equals(message.optString("cid"))) continue;
                    if (latest == null || message.optString("time").compareTo(latest.optString("time")) > 0) latest = message;
                    if (!message.optBoolean("read")) unread++;
                }
                list.put(new JSONObject().put("cid", category.optString("cid")).put("name", category.optString("name"))
                        .put("img", category.optString("img")).put("badge", unread == 0 ? "" : String.valueOf(unread))
                        .put("time", latest == null ? "" : latest.optString("time"))
                        .put("content", latest == null ? "暂无消息" : latest.optString("title"))
                        .put("target", latest == null ? new JSONObject() : latest.optJSONObject("target")));
            }
            return ShopServer.ok().put("list", list);
        });
        server.on("/user/notification/Index.html", "ClearAllMsg", request -> {
            JSONObject user = request.requireUser();
            JSONArray mine = store.owned("messages", user);
            for (int i = 0; i < mine.length(); i++) mine.getJSONObject(i).put("read", true);
            return ShopServer.ok().put("msg", "已清除");
        });
        server.on("/user/notification/Index.html", "MsgSetting", request -> {
            JSONObject user = request.requireUser();
            JSONArray data = new JSONArray();
            JSONArray categories = store.list("message_categories");
            for (int c = 0; c < categories.length(); c++) {
                JSONObject category = categories.getJSONObject(c);
                data.put(new JSONObject().put("cid", category.optString("cid")).put("icon", category.optString("img"))
                        .put("title", category.optString("name")).put("subtitle", category.optString("subtitle"))
                        .put("open", messageSetting(store, user, category.optString("cid")).optString("open")));
            }
            return ShopServer.ok().put("data", data);
        });
        server.on("/user/notification/Index.html", "MsgSwitch", request -> {
            JSONObject user = request.requireUser();
            if (store.find("message_categories", "cid", request.param("cid")) == null) throw new ShopServer.Refused("没有该类消息");
            String open = request.param("open");
            if (!open.matches("[01]")) throw new ShopServer.Refused("设置有误");
            messageSetting(store, user, request.param("cid")).put("open", open);
            return ShopServer.ok().put("msg", "1".equals(open) ? "已开启" : "已关闭");
        });
        // the message centre's guesses under its list: the review area's goods to like, a page a pull-up (leaf)
        server.on("/cart/new/main.html", "GetGuessYourLike", request -> {
            JSONArray datas = new JSONArray();
            for (JSONObject goods : ReviewActions.guessed(store, request.requireUser())) {
                datas.put(new JSONObject().put("gid", goods.optString("gid")).put("title", goods.optString("subject"))
                        .put("sold", "已售" + goods.optInt("sold")).put("img", image(goods.optString("photo")))
                        .put("normal_price", new JSONObject().put("price", goods.optString("price")).put("market_price", goods.optString("market_price")))
                        .put("target", new JSONObject().put("mode", "goods").put("param", goods.optString("gid"))));
            }
            return ShopServer.ok().put("headImg", "http://img.shop.example/guess/title.png")
                    .put("datas", Store.page(datas, request.intParam("leaf", 1), 4));
        });
        server.on("/tousu.html", "", request -> {
            JSONObject user = request.user();
            String content = request.param("content").trim();
            if (content.isEmpty()) throw new ShopServer.Refused("请输入反馈内容！");
            if (content.length() > 500) throw new ShopServer.Refused("反馈内容不能超过500字");
            store.add("feedbacks", new JSONObject().put("fid", String.valueOf(store.nextId()))
                    .put("uid", user == null ? "0" : user.optString("uid")).put("content", content).put("time", now()));
            return ShopServer.ok().put("msg", "提交成功");
        });
    }

    private static JSONObject messageSetting(Store store, JSONObject user, String cid) throws Exception {
        JSONArray mine = store.owned("message_settings", user);
        for (int i = 0; i < mine.length(); i++) if (cid.equals(mine.getJSONObject(i).optString("cid"))) return mine.getJSONObject(i);
        return store.add("message_settings", new JSONObject().put("uid", user.optString("uid")).put("cid", cid).put("open", "1"));
    }

    private static JSONObject safeItem(String name, String type, boolean bind, String mode, String param) throws Exception {
        return new JSONObject().put("name", name).put("type", type).put("bind", bind)
                .put("img", "http://img.shop.example/safe/" + type + ".png")
                .put("target", new JSONObject().put("mode", mode).put("param", param));
    }

    private static String sexName(String gender) {
        return "1".equals(gender) ? "男" : "2".equals(gender) ? "女" : "";
    }

    // ---- the me tab's answer

    private static JSONObject userCenter(Store store, JSONObject user) throws Exception {

        JSONObject info = new JSONObject().put("show_sign", 0).put("signed", 0);
        String loginMode = user == null ? "login" : null;
        if (user != null) {
            info.put("username", user.optString("username")).put("nickname", nickname(user))
                    .put("avatar", user.optString("avatar")).put("leftmoney", WalletActions.balance(store, user))
                    .put("credits", WalletActions.credits(store, user)).put("emoney", WalletActions.emoney(store, user))
                    .put("bdmobilephone", masked(user.optString("phone"))).put("email", user.optString("email"))
                    .put("unred_msg", String.valueOf(unread(store, user)))
                    .put("vip_equity", new JSONArray()
                            .put(equity("余额", WalletActions.balance(store, user), "my_balance"))
                            .put(equity("积分", WalletActions.credits(store, user), "my_credits"))
                            .put(equity("收藏", String.valueOf(store.owned("collects", user).length()), "my_collects")));
        }
        // my orders: the counts of the user's orders in each state
        String[][] states = {{"待付款", "unpaid", "1"}, {"待发货", "paid", "2"}, {"待收货", "shipped", "2"}, {"待评价", "received", "3"}};
        JSONArray orderItems = new JSONArray();
        for (String[] state : states) {
            int count = 0;
            if (user != null) {
                JSONArray orders = store.owned("orders", user);
                for (int i = 0; i < orders.length(); i++) {
                    if (state[1].equals(orders.getJSONObject(i).optString("status"))) count++;
                }
            }
            orderItems.put(new JSONObject().put("below_text", state[0]).put("superscript", count == 0 ? "" : String.valueOf(count))
                    .put("type", state[1]).put("target", target(loginMode, "order_list", state[2])));
        }
        orderItems.put(new JSONObject().put("below_text", "全部订单").put("superscript", "").put("type", "all")
                .put("target", target(loginMode, "order_list", "0")));
        // recently viewed goods under the orders
        JSONArray viewed = new JSONArray();
        if (user != null) {
            JSONArray mine = store.owned("history", user);
            for (int i = mine.length() - 1; i >= 0 && viewed.length() < 4; i--) {
                JSONObject goods = store.goods(mine.getJSONObject(i).optString("gid"));
                if (goods == null) continue;
                viewed.put(new JSONObject().put("text", "¥" + goods.optString("price")).put("img", image(goods.optString("photo")))
                        .put("target", new JSONObject().put("mode", "goods").put("param", goods.optString("gid"))));
            }
        }
        // menus: the first group of the store's tools, and the way to all of them
        JSONArray menus = new JSONArray();
        JSONArray groups = store.list("tools");
        JSONArray first = groups.length() == 0 ? new JSONArray() : groups.getJSONObject(0).optJSONArray("items");
        for (int i = 0; first != null && i < first.length(); i++) menus.put(first.getJSONObject(i));
        menus.put(new JSONObject().put("below_text", "更多工具").put("target", target(null, "tore_tool", "")));
        JSONArray list = new JSONArray()
                .put(new JSONObject().put("type", 20).put("data", new JSONObject()))
                .put(new JSONObject().put("type", 22).put("header", new JSONObject())
                        .put("data", new JSONObject().put("items_per_row", orderItems.length()).put("items", orderItems)
                                .put("history_data", viewed).put("express_data", new JSONArray())))
                .put(new JSONObject().put("type", 23).put("header", new JSONObject())
                        .put("data", new JSONObject().put("items_per_row", 4).put("items", menus)));
        return ShopServer.ok().put("userinfo", info).put("list", list);
    }

    private static JSONObject equity(String name, String value, String mode) throws Exception {
        return new JSONObject().put("text", value).put("sub_text", name).put("target", target(null, mode, ""));
    }

    private static JSONObject target(String loginMode, String mode, String param) throws Exception {
        return new JSONObject().put("mode", loginMode != null ? loginMode : mode).put("param", loginMode != null ? "" : param);
    }

    private static JSONObject image(String url) throws Exception {
        return new JSONObject().put("img_url", url).put("img_size", "1*1");
    }

    // ---- session and codes

    private static JSONObject loginAnswer(Store store, JSONObject account) throws Exception {
        return ShopServer.ok().put("login_status", 1).put("mall_uid", account.optString("uid"))
                .put("mall_user", account.optString("username")).put("nickname", nickname(account))
                .put("token", "t" + account.optString("uid") + "_" + store.nextId())
                .put("customer_service", new JSONObject().put("avater", account.optString("avatar")).put("level", 0))
                .put("poppet_target", "");
    }

    private static String nickname(JSONObject account) {
        String nickname = account.optString("nickname");
        return nickname.isEmpty() ? account.optString("username") : nickname;
    }

    /** Makes a code for the phone, keeps it in the store (sms_codes) and prints it, as the SMS the user would get. */
    private static JSONObject sendCode(Store store, String phone, String type) throws Exception {
        checkPhone(phone);
        JSONObject account = store.find("accounts", "phone", phone);
        if ("RESET_PASSWORD".equals(type) && account == null) throw new ShopServer.Refused("该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JSONObject sent = store.find("sms_codes", "phone", phone);
        if (sent == null) sent = store.add("sms_codes", new JSONObject().put("phone", phone));
        sent.put("code", code).put("type", type).put("time", now());
        System.out.println("[shop server stand-in] SMS code " + code + " to " + phone + " (" + type + ")");
        JSONObject answer = ShopServer.ok().put("msg", "验证码已发送").put("top_switch", 0);
        if ("RESET_PASSWORD".equals(type)) return answer.put("list", new JSONObject().put("uid", account.optString("uid")));
        return answer.put("list", new JSONArray());
    }

    /** The code last sent to the phone must match; it is used up. */
    private static void useCode(Store store, String phone, String code) throws Exception {
        JSONObject sent = store.find("sms_codes", "phone", phone);
        if (sent == null || code.isEmpty() || !code.equals(sent.optString("code"))) throw new ShopServer.Refused("验证码错误");
        sent.put("code", "");
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new ShopServer.Refused("请输入正确的手机号");
    }

    private static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static int unread(Store store, JSONObject user) throws Exception {
        int count = 0;
        JSONArray mine = store.owned("messages", user);
        for (int i = 0; i < mine.length(); i++) if (!mine.getJSONObject(i).optBoolean("read")) count++;
        return count;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Decrypts a password as the app's AesUtil encrypted it; null when it is no such text. */
    static String decrypt(String hex) {
        try {
            if (hex.isEmpty() || hex.length() % 2 == 1) return null;
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PASSWORD_KEY.getBytes(StandardCharsets.US_ASCII), "AES"));
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
