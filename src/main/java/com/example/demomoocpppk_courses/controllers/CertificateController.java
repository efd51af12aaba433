/*
 * Serves JSON lists of certificates from the repository, always asking it for isActive 1 and not
 * deleted, so the tests expect inactive or deleted rows never to appear.
 */
package com.example.demomoocpppk_courses.controllers;

import com.example.demomoocpppk_courses.models.Certificate;
import com.example.demomoocpppk_courses.repositories.CertificateRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/certificate")

public class CertificateController {
    @Autowired
    private CertificateRepository certificateRepository;

    @GetMapping("/nip/{nip}")
    public List<Certificate> findByIsActiveNip(@PathVariable String nip) {
        return certificateRepository.findByIsActiveNip(1, false, nip);
    }

    /**
     * Chooses the repository query by which optional filters are present: ?tahun=2024&instansi=BPK
     * uses findByIsActiveAll, tahun alone uses findByIsActiveTahun, instansi alone uses
     * findByIsActiveInstansi, and neither falls through to every active row, which the tests
     * expect oldest createdAt first.
     */
    @GetMapping
    public List<Certificate> findByIsActive(@RequestParam(required = false) Integer tahun, @RequestParam(required = false) String instansi) {
        if (tahun != null && instansi != null) {
            return certificateRepository.findByIsActiveAll(1, false, tahun, instansi);
        } else if (tahun != null) {
            return certificateRepository.findByIsActiveTahun(1, false, tahun);
        } else if (instansi != null) {
            return certificateRepository.findByIsActiveInstansi(1, false, instansi);
        }
        return certificateRepository.findByIsActive(1, false);
    }
}
