package com.solravio.calendar.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The almanac lookup over the saa.db that MyApplication copies from the assets: a day, its hours
 * (through the day's ganzhi), its yi/ji (through IndexTable), and the yi search over a range.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarRepositoryTest {

    @Test
    public void dayLeadsToItsHoursAdviceAndSearchHits() {
        CalendarRepository repository = CalendarRepository.getInstance();

        CalendarDetailTable day = repository.findCalendarByDate("2024-12-22");
        assertEquals("庚申", day.getRi());
        assertEquals("庚申", repository.findHourByDate("2024-12-22").getDate());
        assertTrue(repository.findYJByDate("2024-12-22").getYi().contains("上梁"));

        List<CalendarDetailTable> found = repository.searchCalendars("2024-12-01", "2024-12-31", "上梁", true);
        boolean hasDay = false;
        for (CalendarDetailTable d : found) {
            assertTrue(repository.findYJByDate(d.getDate()).getYi().contains("上梁"));
            hasDay |= "2024-12-22".equals(d.getDate());
        }
        assertTrue(hasDay);

        // a day the database does not hold
        assertNull(repository.findHourByDate("2030-01-01"));
        assertNull(repository.searchCalendars("2030-01-01", "2030-01-31", "上梁", true));
    }

    @Test
    public void monthRunsFromItsSolarTerm() {
        // 2024-02-04 is 立春 but still the lunar 腊月: the 寅 month begins, and a 节 day repeats the day before's officer
        CalendarDetailTable day = CalendarRepository.getInstance().findCalendarByDate("2024-02-04");
        assertEquals("癸卯年 丙寅月 戊戌日", day.getHuangDaoRi());
        assertEquals("成日", day.getJcses());
        assertEquals(day.getJcses(), CalendarRepository.getInstance().findCalendarByDate("2024-02-03").getJcses());
    }
}
