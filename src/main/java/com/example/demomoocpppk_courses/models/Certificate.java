/*
 * JPA entity for a row of the certificate table; Lombok's @Data supplies the accessors that the
 * tests' save helper and JSON serialization use.
 */
package com.example.demomoocpppk_courses.models;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "certificate")

public class Certificate {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String nip;
    private String instansi;
    private Integer tahun;
    /**
     * The controllers only ever ask for isActive 1 together with isDeleted false.
     */
    private Integer isActive;
    private Boolean isDeleted;
    private LocalDateTime createdAt;
}
