/*
 * Envelope the instansi endpoints return: status code, message text and payload.
 */
package com.example.demomoocpppk_courses.payloads.responses;

import lombok.Data;

@Data

public class Response {
    private int status;
    private String message;
    private Object data;
}
