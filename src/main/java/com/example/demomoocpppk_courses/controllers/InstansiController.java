/*
 * Exposes per-year instansi statistics by passing the required tahun parameter, with isActive 1
 * and not deleted, to InstansiService and returning its Response envelope; a request without tahun
 * fails with 400 before the service is called.
 */
package com.example.demomoocpppk_courses.controllers;

import com.example.demomoocpppk_courses.payloads.responses.Response;
import com.example.demomoocpppk_courses.services.instansi.InstansiService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/instansi")

public class InstansiController {
    @Autowired
    private InstansiService instansiService;

    @GetMapping
    public Response findByInstansiIsActive(@RequestParam Integer tahun) {
        return instansiService.findByInstansiIsActive(1, false, tahun);
    }

    /**
     * The tests expect data to be a one-element array holding the year's active count.
     */
    @GetMapping("/jumlah")
    public Response findByIsActive(@RequestParam Integer tahun) {
        return instansiService.findByIsActive(1, false, tahun);
    }
}
