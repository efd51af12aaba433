/*
 * Runs native aggregate counts over the certificate table, although the repository is typed on
 * Instansi. Results come back as raw Object[] rows rather than entities.
 */
package com.example.demomoocpppk_courses.repositories;

import com.example.demomoocpppk_courses.models.Instansi;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
@Transactional

public interface InstansiRepository extends JpaRepository<Instansi, Integer> {

    /**
     * Each row is {instansi, count} for one distinct instansi value among active, undeleted rows
     * of the given year; an empty list means nothing matched.
     */
    @Query(value = "SELECT certificate.instansi AS instansi, COUNT(*) AS jumlah FROM certificate WHERE certificate.is_active = :isActive AND certificate.is_deleted = :isDeleted AND certificate.tahun = :tahun GROUP BY certificate.instansi", nativeQuery = true)
    List<Object[]> findByInstansiIsActive(@Param("isActive") Integer isActiveStatus, @Param("isDeleted") Boolean isDeletedStatus, @Param("tahun") Integer tahun);

    /**
     * COUNT without GROUP BY yields exactly one row even when zero rows match, so this list is not
     * expected to be empty.
     */
    @Query(value = "SELECT COUNT(*) AS jumlah FROM certificate WHERE certificate.is_active = :isActive AND certificate.is_deleted = :isDeleted AND certificate.tahun = :tahun", nativeQuery = true)
    List<Object[]> findByIsActive(@Param("isActive") Integer isActiveStatus, @Param("isDeleted") Boolean isDeletedStatus, @Param("tahun") Integer tahun);
}
