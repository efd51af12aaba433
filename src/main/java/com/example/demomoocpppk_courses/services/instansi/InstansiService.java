/*
 * Declares the service calls that turn certificate counts, filtered by year and status, into
 * Response payloads for callers.
 */
package com.example.demomoocpppk_courses.services.instansi;

import com.example.demomoocpppk_courses.payloads.responses.Response;

public interface InstansiService {
    Response findByInstansiIsActive(Integer isActive, Boolean isDeleted, Integer tahun);
    Response findByIsActive(Integer isActiveStatus, Boolean isDeletedStatus, Integer tahun);
}
