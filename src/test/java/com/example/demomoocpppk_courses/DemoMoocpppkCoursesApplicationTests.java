/*
 * Integration tests start the whole application against a separate MariaDB database, seed
 * certificate rows through the repository, then call the endpoints through MockMvc and check the
 * JSON. Before each test saveRows empties the table and stores fresh rows, keeping their generated
 * ids in a..e, so every test sees the same seven rows whatever order the tests run in.
 */
package com.example.demomoocpppk_courses;

import com.example.demomoocpppk_courses.models.Certificate;
import com.example.demomoocpppk_courses.repositories.CertificateRepository;

import java.time.LocalDate;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

// The tests' own database; set here so that it outranks SPRING_DATASOURCE_URL and the service's data is never touched.
@SpringBootTest(properties = "spring.datasource.url=jdbc:mariadb://localhost:3306/moocpppk_courses_test?createDatabaseIfNotExist=true")
@AutoConfigureMockMvc

class DemoMoocpppkCoursesApplicationTests {
    @Autowired
    private MockMvc mockMvc;

    @Autowired
    private CertificateRepository certificateRepository;

    // a..e are active; the two last rows are inactive and deleted, and must never show up.
    private int a, b, c, d, e;

    @BeforeEach
    void saveRows() {
        // Clearing first keeps rows from earlier tests out of the counts; identity ids keep rising
        // across runs, which is why the tests compare stored ids instead of literal numbers.
        certificateRepository.deleteAll();
        a = save("1", "BPK", 2024, 1, false, "2024-03-01");
        b = save("2", "BPK", 2024, 1, false, "2024-01-01");
        c = save("1", "Kemenkeu", 2024, 1, false, "2024-02-01");
        // d has no instansi, so /instansi should report it as its own null group.
        d = save("3", null, 2024, 1, false, "2024-04-01");
        e = save("1", "BPK", 2023, 1, false, "2023-01-01");
        // Both excluded rows share nip 1, BPK and 2024 with a, so if either leaked it would change
        // every expectation below.
        save("1", "BPK", 2024, 0, false, "2022-01-01");
        save("1", "BPK", 2024, 1, true, "2022-01-01");
    }

    private int save(String nip, String instansi, Integer tahun, Integer isActive, Boolean isDeleted, String createdAt) {
        Certificate certificate = new Certificate();
        certificate.setNip(nip);
        certificate.setInstansi(instansi);
        certificate.setTahun(tahun);
        certificate.setIsActive(isActive);
        certificate.setIsDeleted(isDeleted);
        // These dates fix the expected order by createdAt: e, b, c, a, d.
        certificate.setCreatedAt(LocalDate.parse(createdAt).atStartOfDay());
        return certificateRepository.save(certificate).getId();
    }

    @Test
    void instansiCountsActiveCertificatesPerInstansiWithNullAsItsOwnGroup() throws Exception {
        // For 2024, BPK is a and b, Kemenkeu is c, and null is d; e belongs to 2023 and is left
        // out.
        mockMvc.perform(get("/instansi").param("tahun", "2024"))
                .andExpect(jsonPath("$.status").value(201))
                .andExpect(jsonPath("$.message").value("success"))
                .andExpect(jsonPath("$.data", containsInAnyOrder(contains("BPK", 2), contains("Kemenkeu", 1), contains(null, 1))));
    }

    @Test
    void jumlahCountsActiveCertificatesOfTheYear() throws Exception {
        // a, b, c and d are the active 2024 rows, giving 4.
        mockMvc.perform(get("/instansi/jumlah").param("tahun", "2024"))
                .andExpect(content().json("{\"status\":201,\"message\":\"success\",\"data\":[4]}"));
    }

    @Test
    void instansiYearWithNoRowsIsNotFoundAndTahunIsRequired() throws Exception {
        // With no 2025 rows the status stays 201; only the message and data change.
        mockMvc.perform(get("/instansi").param("tahun", "2025"))
                .andExpect(content().json("{\"status\":201,\"message\":\"not found\",\"data\":[]}"));
        // tahun is a required request parameter, so omitting it gives 400.
        mockMvc.perform(get("/instansi")).andExpect(status().isBadRequest());
        mockMvc.perform(get("/instansi/jumlah")).andExpect(status().isBadRequest());
    }

    @Test
    void nipListsActiveCertificatesOfThatNip() throws Exception {
        // Only a, c and e have nip 1 and are active.
        mockMvc.perform(get("/certificate/nip/1"))
                .andExpect(jsonPath("$[*].id", containsInAnyOrder(a, c, e)));
    }

    @Test
    void certificateListsActiveRowsOldestFirstForEachFilter() throws Exception {
        // Unfiltered, all five active rows come back oldest createdAt first.
        mockMvc.perform(get("/certificate"))
                .andExpect(jsonPath("$[*].id", contains(e, b, c, a, d)));
        mockMvc.perform(get("/certificate").param("tahun", "2024"))
                .andExpect(jsonPath("$[*].id", contains(b, c, a, d)));
        mockMvc.perform(get("/certificate").param("instansi", "BPK"))
                .andExpect(jsonPath("$[*].id", contains(e, b, a)));
        // Both filters narrow the result to the 2024 BPK rows, still ordered b before a.
        mockMvc.perform(get("/certificate").param("tahun", "2024").param("instansi", "BPK"))
                .andExpect(jsonPath("$[*].id", contains(b, a)));
    }
}
