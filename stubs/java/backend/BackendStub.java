/*
 * Stand-in for the app's back-end server: the service the app reaches over one TCP socket at
 * Api.SERVER_HOST:Api.DK (the real one is not part of this project). Requests arrive as
 * "<title> <json>&sup;" (plus "heartbeat&sup;"), replies leave as {"title","code","msg","data"} + "&sup;".
 * Accounts, codes and groups live in memory; texts, packages and lotteries come from /backend/data.json,
 * the draws are generated from its seed when the stub is created, and each later draw as its time passes, which
 * is then sent to every connected app as a "newPlay" reply. Time and groups come only from codes that a test adds
 * with addCode; a withdrawal stays under review until a test settles it with settleWithdrawal; only tests move the
 * stand-in's clock with shiftClock.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BackendStub {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final byte[] SEP = "&sup;".getBytes(UTF8);

    private final int port;
    private ServerSocket server;
    private final List<Conn> conns = Collections.synchronizedList(new ArrayList<Conn>());
    private final Gson gson = new Gson();
    private final Random random = new Random();

    private final JsonObject data;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, Object[]> codes = new HashMap<>();
    private final Map<String, JsonArray> draws = new LinkedHashMap<>();
    private final Map<String, Long> intervals = new HashMap<>();
    private final Map<String, Long> drawTimes = new HashMap<>();
    private final Map<String, String> kinds = new HashMap<>();
    private final Map<String, Random> generators = new HashMap<>();
    private long shift;
    private int nextId = 1;

    private static class Account {
        String id, name, md5, code, inviter, owner;
        String realName = "", notice = "";
        long created, over, loginTime, lastSeen, subExpire;
        int power, quota;
        boolean payWechat, payAli, playLock;
        BigDecimal balance = BigDecimal.ZERO;
        JsonArray returns = new JsonArray();
        JsonArray withdrawals = new JsonArray();
    }

    private static class Conn {
        Socket socket;
        OutputStream out;
        String user;
    }

    public BackendStub(int port) {
        this.port = port;
        data = new JsonParser().parse(new InputStreamReader(BackendStub.class.getResourceAsStream("/backend/data.json"), UTF8)).getAsJsonObject();
        long now = now();
        long seed = data.get("seed").getAsLong();
        for (JsonElement e : data.getAsJsonArray("lotteries")) {
            JsonObject l = e.getAsJsonObject();
            String id = l.get("lottery_id").getAsString();
            String kind = l.get("kind").getAsString();
            int count = l.get("count").getAsInt();
            long interval = l.get("interval").getAsLong();
            long latest = now / interval * interval;
            Random r = new Random(seed + Integer.parseInt(id));
            JsonArray list = new JsonArray();
            for (int i = 0; i < count; i++) {
                JsonObject d = new JsonObject();
                d.addProperty("num", "" + (l.get("first_num").getAsLong() + count - 1 - i));
                d.addProperty("number", drawNumber(kind, r));
                d.addProperty("date_time", fmt(latest - i * interval));
                list.add(d);
            }
            draws.put(id, list);
            intervals.put(id, interval);
            drawTimes.put(id, latest);
            kinds.put(id, kind);
            generators.put(id, r);
        }
        JsonObject demo = data.getAsJsonObject("demo");
        newAccount(demo.get("name").getAsString(), demo.get("password_md5").getAsString());
    }

    // digit: five digits 0-9; race: 1-10 in draw order; dice: three dice 1-6, ascending; pick11: five of 1-11.
    private static String drawNumber(String kind, Random r) {
        List<Integer> n = new ArrayList<>();
        if (kind.equals("digit")) {
            for (int i = 0; i < 5; i++) n.add(r.nextInt(10));
        } else if (kind.equals("dice")) {
            for (int i = 0; i < 3; i++) n.add(1 + r.nextInt(6));
            Collections.sort(n);
        } else {
            List<Integer> pool = new ArrayList<>();
            for (int i = 1; i <= (kind.equals("race") ? 10 : 11); i++) pool.add(i);
            Collections.shuffle(pool, r);
            n = pool.subList(0, kind.equals("race") ? 10 : 5);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n.size(); i++) sb.append(i == 0 ? "" : ",").append(n.get(i));
        return sb.toString();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 61000;
        BackendStub stub = new BackendStub(port).start();
        System.out.println("BackendStub listening on " + System.getProperty("klottery.host", "127.0.0.1") + ":" + port + ", seed account: " + stub.data.getAsJsonObject("demo").get("name").getAsString());
        Thread.currentThread().join();
    }

    public BackendStub start() {
        try {
            server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getByName(System.getProperty("klottery.host", "127.0.0.1")), port));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        final ServerSocket ss = server;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!ss.isClosed()) {
                    try {
                        final Conn c = new Conn();
                        c.socket = ss.accept();
                        c.out = c.socket.getOutputStream();
                        conns.add(c);
                        Thread ct = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(c);
                            }
                        }, "backend-conn");
                        ct.setDaemon(true);
                        ct.start();
                    } catch (IOException e) {
                        // listener closed by stop()
                    }
                }
            }
        }, "backend-listener");
        t.setDaemon(true);
        t.start();
        Thread draws = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!ss.isClosed()) {
                    drawDue();
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "backend-draws");
        draws.setDaemon(true);
        draws.start();
        return this;
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException e) {
            // already closed
        }
        for (Conn c : new ArrayList<>(conns)) {
            try {
                c.socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    public synchronized void addCode(String code, String kind, long amount) {
        codes.put(code, new Object[]{kind, amount});
    }

    /** Sets one field of a reply the data file serves ("ad", "version"...), as the server's operator would. */
    public synchronized void setReply(String title, String key, String value) {
        data.getAsJsonObject(title).addProperty(key, value);
    }

    public synchronized String lastSms(String phone) {
        return sms.get(phone);
    }

    /** Moves the stand-in's clock on by the given seconds and returns its time then; draws due meanwhile follow. */
    public synchronized long shiftClock(long seconds) {
        shift += seconds;
        return now();
    }

    // Each lottery whose next draw time has passed gets that draw at the head of its list (the oldest goes),
    // and every connected app is sent its "newPlay".
    private synchronized void drawDue() {
        for (String lid : draws.keySet()) {
            long interval = intervals.get(lid);
            while (drawTimes.get(lid) + interval <= now()) {
                drawTimes.put(lid, drawTimes.get(lid) + interval);
                JsonArray old = draws.get(lid);
                JsonObject d = new JsonObject();
                d.addProperty("num", "" + (old.get(0).getAsJsonObject().get("num").getAsLong() + 1));
                d.addProperty("number", drawNumber(kinds.get(lid), generators.get(lid)));
                d.addProperty("date_time", fmt(drawTimes.get(lid)));
                JsonArray list = new JsonArray();
                list.add(d);
                for (int i = 0; i < old.size() - 1; i++) list.add(old.get(i));
                draws.put(lid, list);
                String reply = newPlay(lid);
                for (Conn c : new ArrayList<>(conns)) send(c, reply);
                System.out.println("draw " + lid + " " + d.get("num").getAsString() + ": " + d.get("number").getAsString() + ", sent to " + conns.size() + " connection(s)");
            }
        }
    }

    private static void send(Conn c, String reply) {
        synchronized (c) {
            try {
                c.out.write((reply + "&sup;").getBytes(UTF8));
                c.out.flush();
            } catch (IOException e) {
                // the connection's reader ends it
            }
        }
    }

    // Frames may arrive split or joined: collect bytes and cut at each "&sup;".
    private void serve(Conn c) {
        try {
            InputStream in = c.socket.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                buf.write(b, 0, n);
                byte[] all = buf.toByteArray();
                int start = 0;
                int i;
                while ((i = indexOf(all, start)) >= 0) {
                    String frame = new String(all, start, i - start, UTF8).trim();
                    start = i + SEP.length;
                    String reply = null;
                    try {
                        reply = handle(c, frame);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                    if (reply != null) send(c, reply);
                }
                buf.reset();
                buf.write(all, start, all.length - start);
            }
        } catch (IOException e) {
            // connection closed
        } finally {
            conns.remove(c);
            try {
                c.socket.close();
            } catch (IOException e) {
                // already closed
            }
            synchronized (this) {
                if (c.user != null && accounts.get(c.user) != null) accounts.get(c.user).lastSeen = now();
            }
        }
    }

    private static int indexOf(byte[] a, int from) {
        for (int i = from; i <= a.length - SEP.length; i++) {
            int k = 0;
            while (k < SEP.length && a[i + k] == SEP[k]) k++;
            if (k == SEP.length) return i;
        }
        return -1;
    }

    private synchronized String handle(Conn c, String frame) {
        if (frame.length() == 0 || frame.equals("heartbeat")) return null;
        int sp = frame.indexOf(' ');
        String title = sp < 0 ? frame : frame.substring(0, sp);
        JsonObject req = sp < 0 ? new JsonObject() : new JsonParser().parse(frame.substring(sp + 1)).getAsJsonObject();
        long now = now();
        Account me = accounts.get(str(req, "username"));
        switch (title) {
            case "ad":
            case "softad":
            case "customerServiceQQ":
            case "version":
                return ok(title, data.get(title));
            case "getimglist":
                return ok(title, data.get("imglist"));
            case "buyRechangeCodeType":
                return ok(title, data.get("packages"));
            case "HomePageXW": {
                JsonObject d = new JsonObject();
                d.add("notice", data.get("notice"));
                d.add("disclaimer", data.get("disclaimer"));
                d.add("promotionNotes", data.get("promotionNotes"));
                d.addProperty("qunNotice", me == null ? "" : groupOwner(me).notice);
                return ok(title, d);
            }
            case "newGetLotteryId": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("lotteries")) {
                    JsonObject l = new JsonObject();
                    l.add("lottery_id", e.getAsJsonObject().get("lottery_id"));
                    l.add("lottery_name", e.getAsJsonObject().get("lottery_name"));
                    list.add(l);
                }
                return ok(title, list);
            }
            case "KLineDatas":
                return history(title, str(req, "LotteryId"));
            case "newPlay":
                if (draws.get(str(req, "choose_id")) == null) return no(title, "彩种不存在");
                return newPlay(str(req, "choose_id"));
            case "regsms": {
                String phone = str(req, "phone");
                if (accounts.containsKey(phone)) return no(title, "该手机号已注册");
                String code = String.format("%06d", random.nextInt(1000000));
                sms.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return reply(title, 200, "验证码已发送", null);
            }
            case "phonereg": {
                String phone = str(req, "phone");
                String password = str(req, "password");
                if (phone.length() == 0 || accounts.containsKey(phone)) return no(title, "该手机号已注册");
                if (sms.get(phone) == null || !sms.get(phone).equals(str(req, "code"))) return no(title, "验证码错误");
                if (password.length() == 0 || !password.equals(str(req, "repassword"))) return no(title, "两次密码不一致");
                Account inviter = null;
                if (str(req, "membercode").length() > 0) {
                    for (Account a : accounts.values()) if (a.code.equals(str(req, "membercode"))) inviter = a;
                    if (inviter == null) return no(title, "邀请码不存在");
                }
                sms.remove(phone);
                Account a = newAccount(phone, md5(password));
                if (inviter != null) a.inviter = inviter.name;
                return reply(title, 200, "注册成功", null);
            }
            case "login": {
                Account a = accounts.get(str(req, "loginname"));
                if (a == null) return reply(title, 201, "用户不存在", null);
                if (!a.md5.equalsIgnoreCase(str(req, "password"))) return reply(title, 201, "密码错误", null);
                a.loginTime = now;
                c.user = a.name;
                JsonObject d = new JsonObject();
                d.add("powerList", data.get("powerList"));
                d.addProperty("qun", a.owner != null || a.quota > 0);
                d.addProperty("power", a.owner == null ? "99999999" : "" + a.power);
                d.addProperty("now_time", fmt(now));
                d.addProperty("over_time", fmt(overOf(a)));
                d.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                d.addProperty("code", a.code);
                return reply(title, 200, "登录成功", d);
            }
            case "quitLogin":
                if (me != null && me.name.equals(c.user)) c.user = null;
                if (me != null) me.lastSeen = now;
                return null;
            case "retrieveThePassword": {
                Account a = accounts.get(str(req, "username"));
                if (a == null) return no(title, "用户不存在");
                if (str(req, "password").length() == 0 || !str(req, "password").equals(str(req, "repassword"))) return no(title, "两次密码不一致");
                a.md5 = md5(str(req, "password"));
                return reply(title, 200, "密码已重置", null);
            }
        }
        // Everything below acts on the calling account.
        if (me == null) return reply(title, 202, "请重新登录", null);
        Account owner = groupOwner(me);
        boolean manager = me.owner == null || (me.power & 1) == 1;
        switch (title) {
            case "membertime": {
                JsonObject d = new JsonObject();
                d.addProperty("now_time", fmt(now));
                d.addProperty("over_time", fmt(overOf(me)));
                return ok(title, d);
            }
            case "historyPlay":
                if (overOf(me) <= now) return reply(title, 402, "用户已过期", null);
                return history(title, str(req, "choose_id"));
            case "pwd":
                if (!md5(str(req, "oldpassword")).equalsIgnoreCase(me.md5)) return no(title, "原密码错误");
                if (str(req, "newpassword").length() == 0 || !str(req, "newpassword").equals(str(req, "repassword"))) return no(title, "两次密码不一致");
                me.md5 = md5(str(req, "newpassword"));
                return reply(title, 200, "密码修改成功，请重新登录", null);
            case "rechargeCode": {
                if (me.owner != null) return no(title, "子成员不能充值");
                Object[] code = codes.remove(str(req, "rechangecode"));
                if (code == null) return no(title, "充值码无效或未支付");
                long amount = (Long) code[1];
                Account inviter = me.inviter == null ? null : accounts.get(me.inviter);
                if (inviter != null) {
                    BigDecimal commission = new BigDecimal(data.get("commission").getAsString());
                    inviter.balance = inviter.balance.add(commission);
                    JsonObject r = new JsonObject();
                    r.addProperty("subordinateUserName", me.name);
                    r.addProperty("amount", commission.toPlainString());
                    r.addProperty("creatTime", fmt(now));
                    inviter.returns.add(r);
                }
                if (code[0].equals("qun")) {
                    me.quota = Math.max(me.quota, (int) amount);
                    return reply("exchangeQun", 200, "开通成功", null);
                }
                me.over = Math.max(now, me.over) + amount;
                return reply(title, 200, "充值成功", null);
            }
            case "GetUserNumberOfGroup": {
                JsonObject d = new JsonObject();
                d.addProperty("num", owner.quota);
                return ok(title, d);
            }
            case "postAdminQun": {
                JsonObject st = new JsonObject();
                JsonArray users = new JsonArray();
                int admins = 0;
                int batch = 0;
                for (Account m : members(owner)) {
                    if ((m.power & 1) == 1) admins++;
                    if ((m.power & 32) == 32) batch++; // 32 = 群发公告 in data.json's powerList
                    JsonObject u = new JsonObject();
                    u.addProperty("id", m.id);
                    u.addProperty("username", m.name);
                    u.addProperty("power", m.power);
                    u.addProperty("sub_expire_time", m.subExpire);
                    u.addProperty("on_line_time", onLineTime(m));
                    u.addProperty("sub_login_time", m.loginTime);
                    users.add(u);
                }
                st.addProperty("qun_notice", owner.notice);
                st.addProperty("qun_quota", owner.quota);
                st.addProperty("qun_quota_num", users.size());
                st.addProperty("qun_adim", owner.quota);
                st.addProperty("qun_adim_num", admins);
                st.addProperty("qun_batch", owner.quota);
                st.addProperty("qun_batch_num", batch);
                JsonObject ad = new JsonObject();
                ad.addProperty("id", owner.id);
                ad.addProperty("username", owner.name);
                ad.addProperty("over_time", owner.over);
                ad.addProperty("on_line_time", onLineTime(owner));
                ad.addProperty("sub_login_time", owner.loginTime);
                JsonObject d = new JsonObject();
                d.add("statistics", st);
                d.add("admin", ad);
                d.add("user", users);
                return ok(title, d);
            }
            case "batchDelete":
            case "managementOnline":
            case "managementOnline2": {
                if (!manager) return no(title, "无权限");
                List<String> ids = Arrays.asList(str(req, "user_id").split(","));
                for (Account m : members(owner)) {
                    if (!ids.contains(m.id)) continue;
                    if (title.equals("batchDelete")) accounts.remove(m.name);
                    else if (str(req, "flag").equals("1")) m.power |= 2;
                    else m.power &= ~2;
                }
                return reply(title, 200, title.equals("batchDelete") ? "删除成功" : "设置成功", null);
            }
            case "updateProclamation":
                if (!manager) return no(title, "无权限");
                owner.notice = str(req, "notice");
                return reply(title, 200, "修改成功", null);
            case "editPermissions": {
                if (!manager) return no(title, "无权限");
                Account m = null;
                for (Account a : members(owner)) if (a.id.equals(str(req, "user_id"))) m = a;
                if (m == null) return no(title, "用户不存在");
                Long t = parseTime(str(req, "time"));
                if (t == null) return no(title, "时间格式错误");
                m.subExpire = t;
                if (str(req, "power").length() > 0) {
                    // the owner sends the whole mask, an admin only the bits it toggled
                    int p = Integer.parseInt(str(req, "power"));
                    m.power = me == owner ? p : m.power ^ p;
                }
                return reply(title, 200, "修改成功", null);
            }
            case "newReg": {
                if (!manager) return no(title, "无权限");
                if (members(owner).size() >= owner.quota) return no(title, "群人数已满");
                String name = str(req, "regUsername");
                if (name.length() == 0 || accounts.containsKey(name)) return no(title, "用户名已存在");
                if (str(req, "password").length() == 0 || !str(req, "password").equals(str(req, "repassword"))) return no(title, "两次密码不一致");
                Long t = parseTime(str(req, "expire_time"));
                if (t == null) return no(title, "时间格式错误");
                Account m = newAccount(name, md5(str(req, "password")));
                m.owner = owner.name;
                m.subExpire = t;
                m.power = str(req, "power").length() == 0 ? 0 : Integer.parseInt(str(req, "power"));
                return reply(title, 200, "注册成功", null);
            }
            case "returnIntegral": {
                JsonObject d = new JsonObject();
                d.addProperty("account", me.balance.toPlainString());
                d.addProperty("payWechat", me.payWechat);
                d.addProperty("payAli", me.payAli);
                d.addProperty("realName", me.realName);
                d.addProperty("playLock", me.playLock);
                return ok(title, d);
            }
            case "userinfoEdit":
                if (me.playLock) return no(title, "收款信息已锁定");
                if (str(req, "edit").equals("real_name")) me.realName = str(req, "data");
                return reply(title, 200, "修改成功", null);
            case "uploadPay":
                if (me.playLock) return no(title, "收款信息已锁定");
                if (!isImage(str(req, "img"))) return no(title, "图片格式错误");
                if (str(req, "topUpType").equals("1")) me.payWechat = true;
                else me.payAli = true;
                return reply(title, 200, "上传成功", null);
            case "LockUserPlayInfo":
                me.playLock = true;
                return reply(title, 200, "锁定成功", null);
            case "withdrawal": {
                BigDecimal amount;
                try {
                    amount = new BigDecimal(str(req, "amount"));
                } catch (NumberFormatException e) {
                    return reply(title, 200, "金额错误", null);
                }
                // refusals come back under the request's title: the app shows only those messages
                if (amount.signum() <= 0 || amount.compareTo(me.balance) > 0) return reply(title, 200, "余额不足", null);
                me.balance = me.balance.subtract(amount);
                JsonObject w = new JsonObject();
                w.addProperty("createTime", fmt(now));
                w.addProperty("orderState", 0);
                w.addProperty("orderNo", "TX" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now * 1000)) + me.id + me.withdrawals.size());
                w.addProperty("orderType", str(req, "topUpType").equals("1") ? 1 : 2);
                w.addProperty("amount", amount.toPlainString());
                w.addProperty("runChange", "");
                me.withdrawals.add(w);
                return reply(title, 200, "提现申请已提交", null);
            }
            case "withdrawalInfors":
                return ok(title, me.withdrawals);
            case "SubordinateUserReturnRecord":
                return ok(title, me.returns);
            case "myteam":
            case "GetSubordinateUser": {
                JsonArray list = new JsonArray();
                for (Account a : invitees(me)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("username", a.name);
                    if (title.equals("myteam")) o.addProperty("count", invitees(a).size());
                    else o.addProperty("create_time", fmt(a.created));
                    list.add(o);
                }
                return ok(title, list);
            }
        }
        return no(title, "未知请求");
    }

    /** The review of a withdrawal: state 1 paid, 2 refused with the reason (the amount goes back). */
    public synchronized void settleWithdrawal(String user, int index, int state, String reason) {
        Account a = accounts.get(user);
        JsonObject w = a.withdrawals.get(index).getAsJsonObject();
        w.addProperty("orderState", state);
        w.addProperty("runChange", reason);
        if (state == 2) a.balance = a.balance.add(new BigDecimal(w.get("amount").getAsString()));
    }

    // A data url "data:image/<ext>;base64,<bytes>" whose bytes start as a JPEG or PNG file does.
    private static boolean isImage(String url) {
        int comma = url.indexOf(',');
        if (!url.startsWith("data:image/") || !url.substring(0, comma + 1).endsWith(";base64,")) return false;
        byte[] b;
        try {
            b = java.util.Base64.getMimeDecoder().decode(url.substring(comma + 1));
        } catch (IllegalArgumentException e) {
            return false;
        }
        return b.length > 4 && ((b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 || (b[0] & 0xff) == 0x89 && b[1] == 'P');
    }

    private String newPlay(String lid) {
        JsonObject latest = draws.get(lid).get(0).getAsJsonObject();
        JsonObject d = new JsonObject();
        d.addProperty("lid", lid);
        d.add("num", latest.get("num"));
        d.add("number", latest.get("number"));
        d.addProperty("next_time", fmt(drawTimes.get(lid) + intervals.get(lid)));
        return ok("newPlay", d);
    }

    private String history(String title, String lid) {
        if (draws.get(lid) == null) return no(title, "彩种不存在");
        JsonObject d = new JsonObject();
        d.addProperty("lid", lid);
        d.add("historyPlay", draws.get(lid));
        return ok(title, d);
    }

    private Account newAccount(String name, String md5) {
        Account a = new Account();
        a.id = "" + nextId++;
        a.name = name;
        a.md5 = md5;
        a.code = "" + (100000 + Integer.parseInt(a.id));
        a.created = now();
        a.over = a.created;
        accounts.put(name, a);
        return a;
    }

    private Account groupOwner(Account a) {
        return a.owner == null ? a : accounts.get(a.owner);
    }

    private List<Account> members(Account owner) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts.values()) if (owner.name.equals(a.owner)) list.add(a);
        return list;
    }

    private List<Account> invitees(Account inviter) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts.values()) if (inviter.name.equals(a.inviter)) list.add(a);
        return list;
    }

    // A member's time is its own expiry (0 = as long as the owner's), never beyond the owner's.
    private long overOf(Account a) {
        if (a.owner == null) return a.over;
        long o = accounts.get(a.owner).over;
        return a.subExpire == 0 ? o : Math.min(a.subExpire, o);
    }

    // 0 while a connection is logged in as this account, otherwise when it was last seen.
    private long onLineTime(Account a) {
        synchronized (conns) {
            for (Conn c : conns) if (a.name.equals(c.user)) return 0;
        }
        return a.lastSeen > 0 ? a.lastSeen : a.created;
    }

    private String ok(String title, JsonElement d) {
        return reply(title, 200, "成功", d);
    }

    private String no(String title, String msg) {
        return reply(title, 204, msg, null);
    }

    // Non-ASCII characters leave as \\uXXXX escapes: the app decodes each socket read on its own.
    private String reply(String title, int code, String msg, JsonElement d) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (d != null) o.add("data", d);
        String json = gson.toJson(o);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < json.length(); i++) {
            char ch = json.charAt(i);
            if (ch < 0x80) sb.append(ch);
            else sb.append(String.format("\\u%04x", (int) ch));
        }
        return sb.toString();
    }

    private static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private long now() {
        return System.currentTimeMillis() / 1000 + shift;
    }

    private static String fmt(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    // "0" means no expiry of its own; otherwise "yyyy-MM-dd HH:mm:ss" in seconds.
    private static Long parseTime(String s) {
        if (s.equals("0")) return 0L;
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime() / 1000;
        } catch (ParseException e) {
            return null;
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(UTF8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
