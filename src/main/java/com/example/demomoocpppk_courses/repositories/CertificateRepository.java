/*
 * Spring Data JPA repository for Certificate entities keyed by Integer, adding native SQL lookups
 * on the certificate table. Every query filters on an is_active integer and an is_deleted boolean,
 * and some add filters by nip, tahun or instansi. All but the nip lookup sort by created_at and
 * cap the number of rows returned.
 */
package com.example.demomoocpppk_courses.repositories;

import com.example.demomoocpppk_courses.models.Certificate;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
@Transactional

public interface CertificateRepository extends JpaRepository<Certificate, Integer> {
    /**
     * Only this query has no ORDER BY or LIMIT, so it returns every matching row in whatever order
     * the database gives.
     */
    @Query(value = "SELECT * FROM certificate WHERE certificate.nip = :nip AND certificate.is_active = :isActive AND certificate.is_deleted = :isDeleted",  nativeQuery = true)
    List<Certificate> findByIsActiveNip(@Param("isActive") Integer isActiveStatus, @Param("isDeleted") Boolean isDeletedStatus, @Param("nip") String nip);

 /**
  * LIMIT 0, 100 means offset zero then a count of 100, so at most the 100 oldest rows by
  * created_at come back and any later rows are left out.
  */
 @Query(value = "SELECT * FROM certificate WHERE certificate.is_active = :isActive AND certificate.is_deleted = :isDeleted ORDER BY certificate.created_at LIMIT 0, 100",  nativeQuery = true)
    List<Certificate> findByIsActive(@Param("isActive") Integer isActiveStatus, @Param("isDeleted") Boolean isDeletedStatus);

    /**
     * Adding the year filter raises the cap to 500 rows.
     */
    @Query(value = "SELECT * FROM certificate WHERE certificate.is_active = :isActive AND certificate.is_deleted = :isDeleted AND certificate.tahun = :tahun ORDER BY certificate.created_at LIMIT 0, 500",  nativeQuery = true)
    List<Certificate> findByIsActiveTahun(@Param("isActive") Integer isActiveStatus, @Param("isDeleted") Boolean isDeletedStatus, @Param("tahun") Integer tahun);

    @Query(value = "SELECT * FROM certificate WHERE certificate.is_active = :isActive AND certificate.is_deleted = :isDeleted AND certificate.instansi = :instansi ORDER BY certificate.created_at LIMIT 0, 100",  nativeQuery = true)
    List<Certificate> findByIsActiveInstansi(@Param("isActive") Integer isActiveStatus, @Param("isDeleted") Boolean isDeletedStatus, @Param("instansi") String instansi);

    @Query(value = "SELECT * FROM certificate WHERE certificate.is_active = :isActive AND certificate.is_deleted = :isDeleted AND certificate.instansi = :instansi AND certificate.tahun = :tahun ORDER BY certificate.created_at LIMIT 0, 500",  nativeQuery = true)
    List<Certificate> findByIsActiveAll(@Param("isActive") Integer isActiveStatus, @Param("isDeleted") Boolean isDeletedStatus, @Param("tahun") Integer tahun, @Param("instansi") String instansi);
}
