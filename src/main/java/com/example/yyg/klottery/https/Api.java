/*
 * Holds the server location and the request names that the app sends, as static strings read
 * elsewhere by name. SERVER_HOST comes from the klottery.host system property when it is set, and
 * DK is derived from it once, at class load.
 */
package com.example.yyg.klottery.https;

/*服务器类*/
public class Api {
   /**
    * System.getProperty returns the built-in fallback when the property is absent; setting the
    * property after Api has loaded does not change SERVER_HOST.
    */
   public static String SERVER_HOST=System.getProperty("klottery.host","203.0.113.10");
    /**
     * Computed once from the initial SERVER_HOST: 10250 when the host equals the built-in fallback
     * and 61000 for any other host. Reassigning SERVER_HOST later does not recompute it.
     */
    public static int DK = Api.SERVER_HOST.equals("203.0.113.10")?10250:61000;


    /**
     * Each value below is a request name passed as posname to PostEventBus.toPost, as LOGIN is in
     * SocketConnect.loginPost, so the exact spelling is what goes out.
     */
    public static String VERSION = "version";//版本名字
    public static String GONGGAO = "HomePageXW";//公告名字
    public static String SOFTWAREAD = "softwareAd";
    public static String VERSION2 = "version2";//新版本名字
    public static String HISTORYTICKET = "KLineDatas";//历史票名字
    public static String REGIST = "reg";//注册
    public static String AD = "ad";//广告
    public static String SOFTAD = "softad";//软件广告
    public static String REGSMS = "regsms";//注册短信
    public static String PHONEREG = "phonereg";//手机注册
    public static String PWD = "pwd";//修改密码
    public static String LOGIN = "login";//登陆
    public static String ZHMM = "retrieveThePassword";//找回密码
    public static String NEWPLAY = "newPlay";//下注
    public static String NEWGETLOTTERYID = "newGetLotteryId";//获取彩期id
    public static String NEWGETLOTTERYID2 = "newGetLotteryId2";//获取彩期id
    public static String GETPLANNER = "newGetPlanner";//获取新计划
    public static String GETPLANINFOR = "getPlanResult";//计划跟踪
    public static String NEWEDITLOTTERYID = "newEditLotteryId";//修改彩期id
    public static String RECHARGECODE = "rechargeCode";//充值码
    public static String BUYRECHANGECODE = "buyRechangeCodeType";//购买充值号码
    public static String SELECTSCOREEX = "selectScoreEx";//获取积分转换
    public static String HISTORYPLAY = "historyPlay";//历史注单
    public static String CHECKTOKENS = "checktokens";//检测token
    public static String GETIMGLIST = "getimglist";//获取图片列表



    /**
     * None of these fields is final, so any code can reassign them at runtime.
     */
    public static String MEBERTIME = "membertime";//会员时间
    public static String QUNXINXI = "postAdminQun";//群管理
    public static String QUNTAOCAN = "foundQunList";//群套餐
    public static String KAITONGSHENGJI = "exchangeQun";//套餐生效
    public static String NEWREG = "newReg";//新注册
    public static String XGREG = "editPermissions";//修改权限
    public static String ONLINE = "managementOnline";//在线用户
    public static String ONLINE2 = "managementOnline2";//在线用户
    public static String QGG = "updateProclamation";//更新公告
    public static String DELETEMEMBER = "batchDelete";//批量删除
    public static String ABOUTUS = "aboutUs";//关于我们
    public static String QQ = "customerServiceQQ";//客服QQ
    public static String QUITLOGIN ="quitLogin";//退出登陆
    public static String GUNOG = "GetUserNumberOfGroup";//获取群用户数
    public static String UPLOADPAY ="uploadPay";//用户支付
    public static String MYTEAM = "myteam";//团队信息
    public static String RETURNINTEGRAL = "returnIntegral";//积分返点
    public static String WITHDRAWAL = "withdrawal";//提现记录
    public static String WITHDRAWALINFORS = "withdrawalInfors";//提现信息
    public static String USERINFOEDIT = "userinfoEdit";//个人信息手机和银行卡修改
    public static String FANXIAN = "SubordinateUserReturnRecord";//返现报表
    public static String LOOKUSER = "LockUserPlayInfo";//查看用户下注信息
    public static String GETSUBORDINATEUSER = "GetSubordinateUser";//获取下级用户
}
