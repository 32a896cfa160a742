/*
 * Stateless helpers for lottery numbers: a factorial, two-digit zero padding, and reading the
 * selected count and numbers from a BallAreaConfig's ballTable. As a Guice singleton, one instance
 * is shared per injector.
 */
package com.lannonia.controller.service;

import com.google.inject.Singleton;
import com.lannonia.component.pojo.BallAreaConfig;

@Singleton
public class LotteryCodeHelper {

    /**
     * 递归阶乘
     */
    public int factorial(int num) {
        // Handles num >= 0. For example, 4 gives 4*3*2*1 = 24, and 12! is the largest result that
        // fits in an int.
        if (num == 1 || num == 0) {
            return 1;
        }
        return num * factorial(num - 1);
    }

    public String defaultCode() {
        return "0001";
    }

    public int ticketFactor(BallAreaConfig ballAreaConfig){
        int ticketFactor = 0;
        // A null config or null ballTable gives 0 instead of an exception.
        if(ballAreaConfig!=null&&ballAreaConfig.ballTable!=null){
            ticketFactor =ballAreaConfig.ballTable.getSelectedCount();
        }
        return ticketFactor;
    }

    /**
     * 格式化号码显示,格式*010203
     */
    public String formatNumbers(BallAreaConfig config){
        StringBuffer result = new StringBuffer();
        int[] numbers = config.ballTable.numbers();
        result.append("*");
        // Each number is padded by twoDigits, so {1, 12, 5} becomes "*011205".
        for (int i = 0; i < numbers.length; i++) {
            result.append(twoDigits(numbers[i]));
        }
        return result.toString();
    }

    /**
     * 两位数显示
     */
    public String twoDigits(int value){
        // Only values below 10 get a leading zero, so 100 stays "100".
        if(value < 10){
            return  "0" + value;
        }
        return value + "";
    }
}
