// Generator of the almanac days in src/main/assets/saa.db (run by hand; its output, the database, is committed):
// one nl_info and one IndexTable row for each day the almanac screen can show, 2020-11-01 to 2024-12-31
// (AlmanacActivity's MIN_DATE and MAX_DATE). Lunar dates come from ICU's Chinese calendar, the months of the officers
// and of the month pillar from the solar terms (节); the day's stem and branch and what the almanac derives from them
// (nayin, clash, directions, officers, gods, stars, Peng Zu taboos, hours) from the usual tables; the fetus god from the
// database's own advices table.
// Usage: java -cp ~/.m2/repository/com/ibm/icu/icu4j/79.1/icu4j-79.1.jar build-tools/AlmanacData.java src/main/assets/saa.db
// (needs the sqlite3 command; the other tables of saa.db stay as they are).
import com.ibm.icu.util.ChineseCalendar;

import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlmanacData {
  static final String GAN = "甲乙丙丁戊己庚辛壬癸", ZHI = "子丑寅卯辰巳午未申酉戌亥", ANIMAL = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
  static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
  static final String[] NAYIN = ("海中金 炉中火 大林木 路旁土 剑锋金 山头火 涧下水 城头土 白蜡金 杨柳木 泉中水 屋上土 霹雳火 松柏木 "
      + "长流水 沙中金 山下火 平地木 壁上土 金箔金 覆灯火 天河水 大驿土 钗钏金 桑柘木 大溪水 沙中土 天上火 石榴木 大海水").split(" ");
  static final String[] OFFICERS = "建 除 满 平 定 执 破 危 成 收 开 闭".split(" ");
  /** The twelve day gods from 青龙; the even ones and 玉堂, 司命 are the yellow-path (good) ones. */
  static final String[] GODS = "青龙 明堂 天刑 朱雀 金匮 天德 白虎 玉堂 天牢 玄武 司命 勾陈".split(" ");
  static final String GOOD_GODS = "青龙 明堂 金匮 天德 玉堂 司命";
  static final String STARS = "角亢氐房心尾箕斗牛女虚危室壁奎娄胃昴毕觜参井鬼柳星张翼轸";
  static final String[] XI = "东北 西北 西南 正南 东南".split(" ");
  static final String[] FU = "东南 东南 正东 正东 正北 正南 西南 西南 西北 西北".split(" ");
  static final String[] CAI = "东北 东北 西南 西南 正北 正北 正东 正东 正南 正南".split(" ");
  /** Direction of each branch, and the branches of the noble gods (yang, yin) of each stem. */
  static final String[] BRANCH_DIR = "正北 东北 东北 正东 东南 东南 正南 西南 西南 正西 西北 西北".split(" ");
  static final int[][] NOBLE = {{1, 7}, {0, 8}, {11, 9}, {11, 9}, {1, 7}, {0, 8}, {1, 7}, {2, 6}, {3, 5}, {3, 5}};
  static final String[] PENGZU_GAN = ("不开仓财物耗散 不栽植千株不长 不修灶必见灾殃 不剃头头必生疮 不受田田主不祥 不破券二比并亡 "
      + "不经络织机虚张 不合酱主人不尝 不泱水更难提防 不词讼理弱敌强").split(" ");
  static final String[] PENGZU_ZHI = ("不问卜自惹祸殃 不冠带主不还乡 不祭祀神鬼不尝 不穿井水泉不香 不哭泣必主重丧 不远行财物伏藏 "
      + "不苫盖屋主更张 不服药毒气入肠 不安床鬼祟入房 不会客醉坐颠狂 不吃犬作怪上床 不嫁娶不利新郎").split(" ");
  /** 1949-10-01 was a 甲子 day; 2024-12-01 (a Sunday) a 房 day. */
  static final LocalDate JIAZI = LocalDate.of(1949, 10, 1), FANG = LocalDate.of(2024, 12, 1);

  public static void main(String[] args) throws Exception {
    File nl = File.createTempFile("nl_info", ".csv"), index = File.createTempFile("index", ".csv");
    try (PrintWriter days = new PrintWriter(nl, StandardCharsets.UTF_8); PrintWriter idx = new PrintWriter(index, StandardCharsets.UTF_8)) {
      for (LocalDate d = LocalDate.of(2020, 11, 1); !d.isAfter(LocalDate.of(2024, 12, 31)); d = d.plusDays(1)) {
        ChineseCalendar lunar = new ChineseCalendar(Date.from(d.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()));
        int month = lunar.get(ChineseCalendar.MONTH), g = (int) Math.floorMod(ChronoUnit.DAYS.between(JIAZI, d), 60L);
        // months from 寅 (立春, the sun at 315°), a 节 every 30°; the day a 节 falls on is already in its month, so the sun
        // is taken at the day's end in China; the month stem counts from the year of the last 立春
        int term = Math.floorMod((int) Math.floor((sunLongitude(d.plusDays(1).atStartOfDay(ZoneOffset.ofHours(8)).toInstant().toEpochMilli()) - 315) / 30), 12);
        int termYear = d.getYear() - 4 - (d.getMonthValue() <= 2 && term >= 10 ? 1 : 0);
        int s = g % 10, b = g % 12, year = lunar.get(ChineseCalendar.YEAR) - 1, monthBranch = (term + 2) % 12;
        int officer = Math.floorMod(b - monthBranch, 12), god = Math.floorMod(b - 2 * (monthBranch % 6) + 4, 12);
        String dayGz = "" + GAN.charAt(s) + ZHI.charAt(b), zs = GODS[god];
        List<String> row = new ArrayList<>(List.of(d.toString(),
            (lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[month] + "月" + dayName(lunar.get(ChineseCalendar.DAY_OF_MONTH)),
            dayGz,
            gz(year) + "年 " + GAN.charAt(((termYear % 5) * 2 + 2 + term) % 10) + ZHI.charAt(monthBranch) + "月 " + dayGz + "日",
            NAYIN[g / 2],
            "冲" + ANIMAL.charAt((b + 6) % 12) + "煞" + "南东北西".charAt(b % 4),
            "喜神：" + XI[s % 5] + "-福神：" + FU[s] + "-财神：" + CAI[s],
            zs,
            OFFICERS[officer] + "日",
            GOOD_GODS.contains(zs) ? zs : "无",
            "阳贵神：" + BRANCH_DIR[NOBLE[s][0]] + "　阴贵神：" + BRANCH_DIR[NOBLE[s][1]],
            "",
            GOOD_GODS.contains(zs) ? "无" : zs,
            STARS.charAt(Math.floorMod(ChronoUnit.DAYS.between(FANG, d) + 3, 28)) + "宿",
            GAN.charAt(s) + PENGZU_GAN[s] + " " + ZHI.charAt(b) + PENGZU_ZHI[b]));
        for (int h = 0; h < 12; h++) { // the hours from 子: stem from the day's stem, good under a yellow-path god
          row.add("" + GAN.charAt(((s % 5) * 2 + h) % 10) + ZHI.charAt(h)
              + (GOOD_GODS.contains(GODS[Math.floorMod(h - 2 * (b % 6) + 4, 12)]) ? "吉" : "凶"));
        }
        days.println(String.join(",", row));
        idx.println(d + "," + officer + "," + g);
      }
    }
    Process sqlite = new ProcessBuilder("sqlite3", args[0]).inheritIO().redirectInput(ProcessBuilder.Redirect.PIPE).start();
    try (PrintWriter sql = new PrintWriter(sqlite.getOutputStream(), true, StandardCharsets.UTF_8)) {
      sql.println("DELETE FROM nl_info; DELETE FROM IndexTable;");
      sql.println(".import --csv " + nl + " nl_info");
      sql.println(".import --csv " + index + " IndexTable");
      sql.println("UPDATE nl_info SET JRTS = (SELECT FETUS FROM advices WHERE advices.dayGz = nl_info.jie_ri);");
      sql.println("VACUUM;");
    }
    System.exit(sqlite.waitFor());
  }

  /** The sun's apparent longitude in degrees, not reduced to 0-360 (Meeus, low accuracy: within about 0.01°). */
  static double sunLongitude(long millis) {
    double t = (millis + 69_000 - 946_728_000_000L) / 86_400_000.0 / 36525; // Julian centuries of TT (UT + 69 s) from J2000
    double m = Math.toRadians(357.52911 + 35999.05029 * t), omega = Math.toRadians(125.04 - 1934.136 * t);
    return 280.46646 + 36000.76983 * t + (1.914602 - 0.004817 * t) * Math.sin(m) + 0.019993 * Math.sin(2 * m)
        + 0.000289 * Math.sin(3 * m) - 0.00569 - 0.00478 * Math.sin(omega);
  }

  static String gz(int n) {
    return "" + GAN.charAt(n % 10) + ZHI.charAt(n % 12);
  }

  static String dayName(int day) {
    String digits = "一二三四五六七八九十";
    return day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十" : "初十廿三".charAt(day / 10) + "" + digits.charAt((day - 1) % 10);
  }
}
