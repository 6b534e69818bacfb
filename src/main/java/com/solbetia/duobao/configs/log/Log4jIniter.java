package com.solbetia.duobao.configs.log;

import org.apache.log4j.Level;

/**
 * Log4j initer
 */
public interface Log4jIniter {
    /**
     * config your log level
     * @param level
     */
    void configure(Level level);
}
